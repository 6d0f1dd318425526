// Stand-in for the QQ open SDK (not served by any registry): the result callback of a QQ sign-in, share or query.
package com.tencent.tauth;

public interface IUiListener {
    /** The call succeeded; {@code response} carries its result. */
    void onComplete(Object response);

    /** The call failed; see {@link UiError}. */
    void onError(UiError error);

    /** The user gave up. */
    void onCancel();
}
