/*
 * Stand-in for Google's consent service (com.google.android.ump), which is not here. The stand-in
 * never fails, so no error is ever built.
 */
package com.google.android.ump;

public final class FormError {
    private FormError() {
    }
}
