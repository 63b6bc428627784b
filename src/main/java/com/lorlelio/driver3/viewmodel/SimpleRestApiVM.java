/*
 * Runs one Retrofit request at a time and signals its outcome as Event values; subscribers read
 * the state through getters after each event. Subclasses give the call and map HTTP codes or
 * failure messages to string resource ids. On a reply, progress is cleared and both messages reset
 * before the result or a message is set.
 */
package com.lorlelio.driver3.viewmodel;

import com.lorlelio.driver3.App;
import com.lorlelio.driver3.R;
import com.lorlelio.driver3.model.AbstractResponse;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.io.Serializable;
import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * @param <T> model
 * @param <REQ> request object
 * @param <RES> response object
 */
@Deprecated//auto progress / cancel
public abstract class SimpleRestApiVM<T extends Serializable, REQ, RES extends AbstractResponse<T>> {
	public enum Event{
		PROGRESS,
		RESPONSE,
		BAD__MSG,
		FAIL_MSG,
		PARAMS,
		;
	}
	/**
	 * Events carry no data; subscribers read the getter that matches each event.
	 */
	protected final PublishSubject<Event> subject = PublishSubject.create();

	private Call<RES> current_call;
	private String bad__msg = null;
	private String fail_msg = null;
	private T result = null;

	public final boolean isProgress(){
		return current_call != null;
	}
	public final String getBadMsg(){
		return bad__msg;
	}
	public final T getResult(){
		return result;
	}
	public final String getFailMsg(){
		return fail_msg;
	}

	/**
	 * Starts with PROGRESS, so a new subscriber checks isProgress at once.
	 */
	public Observable<Event> getObservable() {
		return subject.startWith(Event.PROGRESS);
	}

	protected abstract int onFail(String msg);
	protected abstract int onBadResponse(int http_code);
	protected abstract Call<RES> getCall(REQ requestObject);

	public final void start(REQ requestObject){
		// A second start while a call is pending is dropped, not queued.
		if(this.isProgress())
			return;

		current_call = getCall(requestObject);

		current_call.enqueue(new Callback<RES>() {

			@Override
			public void onResponse(Call<RES> call, Response<RES> response) {
				// Order of events on a reply: PROGRESS, FAIL_MSG, BAD__MSG, then RESPONSE,
				// FAIL_MSG or BAD__MSG.
				cancelProgress();
				setFailMsg(null);
				setBadMsg(null);

				int http_code = response.code();
				// Only 200 counts as success; 201 and other codes go to onBadResponse.
				if(http_code == HttpURLConnection.HTTP_OK){
					try{
						RES body = response.body();
						if(body == null)
							throw new NullPointerException("empty body");

						setResult(body.getResult());
					}catch(Exception e){
						// Here the message is the exception class name, for example
						// java.lang.NullPointerException for an empty body, not resource text.
						setFailMsg(e.getClass().getName());
					}
				}else {
					setBadMsg(App.getApp().getText(onBadResponse(http_code)).toString());
				}
			}

			@Override
			public void onFailure(Call<RES> call, Throwable t) {
				cancelProgress();
				setBadMsg(null);
				String msg = t.getMessage();
				int int_res_id_usr_msg = onFail(msg);
				CharSequence usr_msg = App.getApp().getText(int_res_id_usr_msg);
				if(usr_msg == null) usr_msg = App.getApp().getText(R.string.api_unknown_error);
				setFailMsg(usr_msg.toString());

				Timber.e("Throwable message: "+msg+"; error_text (for user): "+usr_msg);

				t.printStackTrace();
			}
		});

		emmitProgress();
	}

	private void emmitProgress() {
		subject.onNext(Event.PROGRESS);
	}

	protected void cancelProgress() {
		if(current_call != null)
			current_call.cancel();
		current_call = null;
		emmitProgress();
	}

	public void setResult(T result) {
		this.result = result;
		subject.onNext(Event.RESPONSE);
	}

	private void setBadMsg(String bad__msg) {
		this.bad__msg = bad__msg;
		subject.onNext(Event.BAD__MSG);
	}

	private void setFailMsg(String fail_msg) {
		this.fail_msg = fail_msg;
		subject.onNext(Event.FAIL_MSG);
	}

	/**
	 * Emits every event after resetting, so observers redraw an empty state.
	 */
	public void clear() {
		cancelProgress();
		result = null;
		bad__msg = null;
		fail_msg = null;
		subject.onNext(Event.RESPONSE);
		subject.onNext(Event.BAD__MSG);
		subject.onNext(Event.FAIL_MSG);
	}

}
