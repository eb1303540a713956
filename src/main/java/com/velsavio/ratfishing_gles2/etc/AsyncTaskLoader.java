/*
 * Runs each callback's workToDo in order on the background thread, then each onComplete on the UI
 * thread once all the work has finished.
 */
package com.velsavio.ratfishing_gles2.etc;

import android.os.AsyncTask;

public class AsyncTaskLoader extends AsyncTask<IAsyncCallback, Integer, Boolean> {

	private IAsyncCallback[] mCallbacks;

	@Override
	protected Boolean doInBackground(IAsyncCallback... pCallbacks) {
		// The callbacks are kept here because onPostExecute receives only the result.
		mCallbacks = pCallbacks;
		for (IAsyncCallback callback : pCallbacks)
			callback.workToDo();
		return true;
	}

	@Override
	protected void onPostExecute(Boolean pResult) {
		for (IAsyncCallback callback : mCallbacks)
			callback.onComplete();
	}
}
