/*
 * Response whose result is a plain String, with errors read through AbstractResponse.
 */
package com.lorlelio.driver3.model;

import androidx.annotation.Keep;

@Keep
public class PassResponse extends AbstractResponse<String> {
}
