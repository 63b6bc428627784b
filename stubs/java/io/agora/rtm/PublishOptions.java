// Stand-in for io.agora.rtm.PublishOptions (Agora RTM 2.x): options of a publish (none are needed
// by the in-process service).
package io.agora.rtm;

public class PublishOptions {

    public PublishOptions() {
    }
}
