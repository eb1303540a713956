package com.velsavio.ratfishing_gles2.etc;

/**
 * Work for AsyncTaskLoader: workToDo runs on a background thread, onComplete on the UI thread.
 */
public interface IAsyncCallback {
	public abstract void workToDo();

	public abstract void onComplete();
}
