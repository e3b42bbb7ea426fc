/*
 * Unlike afinal's, this class has no onStart or onLoading hooks.
 */
package net.tsz.afinal.http;

/**
 * Replacement for the afinal library, which is not served: FinalHttp calls one of these on the
 * main thread when a request ends.
 */
public abstract class AjaxCallBack<T> {

	public void onSuccess(T t) {
	}

	/**
	 * errorNo is the HTTP status, or 0 when no answer came; strMsg is the answer's body or the
	 * error's message.
	 */
	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
