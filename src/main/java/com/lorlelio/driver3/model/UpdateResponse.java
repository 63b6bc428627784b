/*
 * Response envelope whose Update payload tells whether an update is needed and gives a link, both
 * read-only through getters.
 */
package com.lorlelio.driver3.model;

import java.io.Serializable;

public class UpdateResponse extends AbstractResponse<UpdateResponse.Update> {

    public class Update implements Serializable {
        private boolean need_update;
        private String link;

        public boolean isNeedUpdate() {
            return need_update;
        }

        public String getLink() {
            return link;
        }
    }
}
