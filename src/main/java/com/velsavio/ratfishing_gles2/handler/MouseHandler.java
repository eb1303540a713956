package com.velsavio.ratfishing_gles2.handler;

import com.badlogic.gdx.math.Vector2;
import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.object.Cheese;
import com.velsavio.ratfishing_gles2.object.Hole;
import com.velsavio.ratfishing_gles2.object.Mouse;
import com.velsavio.ratfishing_gles2.object.Torch;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.shape.IAreaShape;

/**
 * The mice: a cheese's smell that reaches a hole brings its mouse out; the mouse walks to the
 * nearest smelling cheese, eats it and walks back to its hole, where it is safe. Hazards and falls
 * take it out.
 */
public class MouseHandler {
	public static final float SPEED = 2.5f; // metres a second
	public static final float EAT_TIME = 1.5f, DYING_TIME = 1f;
	public static final float FALL_SPEED = 3f; // metres a second downward
	public GameActivity activity;
	private float mSoundTime;

	public MouseHandler(GameActivity activity) {
		this.activity = activity;
	}

	/**
	 * Whether two shapes of the game scene overlap.
	 */
	public static boolean overlaps(IAreaShape a, IAreaShape b) {
		return a.getX() < b.getX() + b.getWidth() && b.getX() < a.getX() + a.getWidth()
				&& a.getY() < b.getY() + b.getHeight() && b.getY() < a.getY() + a.getHeight();
	}

	public static float centerX(IAreaShape shape) {
		return shape.getX() + shape.getWidth() / 2;
	}

	public static float centerY(IAreaShape shape) {
		return shape.getY() + shape.getHeight() / 2;
	}

	/**
	 * A hazard takes the mouse out: it dies, and a coin flies to the counter.
	 */
	public void kill(Mouse mouse) {
		setFalling(mouse, false);
		if (mouse.isAlive()) {
			mouse.state = Mouse.DYING;
			mouse.time = DYING_TIME;
			mouse.sprite.stopAnimation();
			activity.mSoundHelper.playRatDeath();
			activity.mGameHandler.flyCoin(mouse.sprite.getX(), mouse.sprite.getY());
		}
	}

	/**
	 * A mouse that falls off the bottom of the scene is taken out at once.
	 */
	public void fallOff(Mouse mouse) {
		setFalling(mouse, false);
		if (mouse.isAlive()) {
			mouse.state = Mouse.DEAD;
			activity.mSoundHelper.playOffScene();
			activity.mGameHandler.flyCoin(mouse.sprite.getX(), 400);
		}
	}

	/**
	 * Starts the falling sound of the mouse's hole as it leaves the ground, and stops it as it lands
	 * or is taken out.
	 */
	private void setFalling(Mouse mouse, boolean falling) {
		if (falling == mouse.isFalling)
			return;
		mouse.isFalling = falling;
		if (falling)
			activity.mSoundHelper.playRatFalling(mouse.hole.holeNumber);
		else
			activity.mSoundHelper.stopRatFalling(mouse.hole.holeNumber);
	}

	public IUpdateHandler holeCollisionWithSmell = new GameUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			for (Hole hole : activity.object_element.list_hole)
				if (!hole.isMouseOut && !hole.isBlocked)
					for (Cheese cheese : activity.object_element.list_cheese)
						if (cheese.isSmell && cheese.sprite_smell_left != null && !cheese.isEaten
								&& (overlaps(cheese.sprite_smell_left, hole.sprite) || overlaps(cheese.sprite_smell_right, hole.sprite))) {
							hole.addMouse();
							break;
						}
		}
	};

	/**
	 * Each seeking mouse takes the nearest smelling cheese that is not eaten; with none, it
	 * gives up and goes home.
	 */
	public IUpdateHandler calculationDistanceRatWithCheese = new GameUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			for (Hole hole : activity.object_element.list_hole) {
				Mouse mouse = hole.mMouse;
				if (mouse == null || mouse.state != Mouse.SEEK)
					continue;
				mouse.target = null;
				float best = Float.MAX_VALUE;
				for (Cheese cheese : activity.object_element.list_cheese) {
					float d = Vector2.dst(centerX(cheese.sprite), centerY(cheese.sprite), centerX(mouse.sprite), centerY(mouse.sprite));
					if (cheese.isSmell && !cheese.isEaten && !cheese.isRemoved && d < best) {
						best = d;
						mouse.target = cheese;
					}
				}
				if (mouse.target == null) {
					mouse.state = Mouse.HOME;
					activity.mSoundHelper.playCheeseFail();
				}
			}
		}
	};

	/**
	 * Mice on their feet walk toward their cheese or their hole; falling mice don't walk. An
	 * eating mouse stands still until its cheese is gone.
	 */
	public IUpdateHandler seekCheeseHandler = new GameUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			for (Hole hole : activity.object_element.list_hole) {
				Mouse mouse = hole.mMouse;
				if (mouse == null || mouse.body == null)
					continue;
				float dx = 0;
				if (mouse.state == Mouse.SEEK && mouse.target != null)
					dx = centerX(mouse.target.sprite) - centerX(mouse.sprite);
				else if (mouse.state == Mouse.HOME)
					dx = centerX(hole.sprite) - centerX(mouse.sprite);
				else if (mouse.state == Mouse.EAT && (mouse.time -= pSecondsElapsed) <= 0) {
					mouse.target.isRemoved = true;
					mouse.state = Mouse.HOME;
				}
				Vector2 v = mouse.body.getLinearVelocity();
				setFalling(mouse, mouse.isAlive() && v.y > FALL_SPEED);
				boolean walking = Math.abs(v.y) < 0.5f && Math.abs(dx) > 4;
				if (mouse.isAlive())
					mouse.body.setLinearVelocity(walking ? Math.signum(dx) * SPEED : 0, v.y);
				if (walking)
					mouse.sprite.setFlippedHorizontal(dx < 0);
			}
		}
	};

	/**
	 * A mouse back over its hole is home safe.
	 */
	public IUpdateHandler isCheckHoleWithMouse = new GameUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			for (Hole hole : activity.object_element.list_hole) {
				Mouse mouse = hole.mMouse;
				if (mouse != null && mouse.state == Mouse.HOME
						&& Math.abs(centerX(hole.sprite) - centerX(mouse.sprite)) < 8) {
					mouse.state = Mouse.SAFE;
					activity.mSoundHelper.playRatSafe();
					activity.mGameHandler.removeObject(mouse.sprite, mouse.body);
					mouse.body = null;
				}
			}
		}
	};

	/**
	 * Taken-out mice leave the scene.
	 */
	public IUpdateHandler removeRatHandler = new GameUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			for (Hole hole : activity.object_element.list_hole) {
				Mouse mouse = hole.mMouse;
				if (mouse != null && mouse.state == Mouse.DEAD && mouse.body != null) {
					activity.mGameHandler.removeObject(mouse.sprite, mouse.body);
					mouse.body = null;
				}
			}
		}
	};

	/**
	 * A mouse that walks into a torch's fire burns.
	 */
	public IUpdateHandler mBurnAnimation = new GameUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			for (Hole hole : activity.object_element.list_hole)
				for (Torch torch : activity.object_element.list_Torch)
					if (hole.mMouse != null && hole.mMouse.isAlive()
							&& (overlaps(hole.mMouse.sprite, torch.fire) || overlaps(hole.mMouse.sprite, torch.grip))) {
						hole.mMouse.sprite.setColor(0.25f, 0.15f, 0.1f);
						kill(hole.mMouse);
					}
		}
	};

	/**
	 * A dying mouse fades out, then it is dead.
	 */
	public IUpdateHandler mBuryHandler = new GameUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			for (Hole hole : activity.object_element.list_hole) {
				Mouse mouse = hole.mMouse;
				if (mouse != null && mouse.state == Mouse.DYING) {
					mouse.time -= pSecondsElapsed;
					mouse.sprite.setAlpha(Math.max(0, mouse.time / DYING_TIME));
					if (mouse.time <= 0)
						mouse.state = Mouse.DEAD;
				}
			}
		}
	};

	/**
	 * A mouse standing on a moving box, stick or belt body moves with it.
	 */
	public IUpdateHandler mRatOnStick_Box = new GameUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			for (Hole hole : activity.object_element.list_hole) {
				Mouse mouse = hole.mMouse;
				if (mouse != null && mouse.isAlive() && mouse.standOn != null) {
					Vector2 v = mouse.body.getLinearVelocity();
					mouse.body.setLinearVelocity(v.x + mouse.standOn.getLinearVelocity().x, v.y);
				}
			}
		}
	};

	/**
	 * Walking mice patter every 0.6 s.
	 */
	public IUpdateHandler mMouseSoundHandler = new GameUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			if ((mSoundTime += pSecondsElapsed) < 0.6f)
				return;
			mSoundTime = 0;
			for (Hole hole : activity.object_element.list_hole)
				if (hole.mMouse != null && hole.mMouse.isAlive() && hole.mMouse.body.getLinearVelocity().x != 0) {
					activity.mSoundHelper.playRatWalking();
					return;
				}
		}
	};
}
