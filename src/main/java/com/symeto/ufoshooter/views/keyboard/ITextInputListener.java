/*
 * Callback that receives the finished text when a user commits typed input.
 */
package com.symeto.ufoshooter.views.keyboard;

public interface ITextInputListener {
    void onTextCommit(String text);
}
