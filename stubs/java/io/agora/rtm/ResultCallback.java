// Stand-in for io.agora.rtm.ResultCallback (Agora RTM 2.x): the outcome of a call.
package io.agora.rtm;

public interface ResultCallback<T> {

    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
