/*
 * Replacement for androidx.viewbinding.ViewBinding, which no registry here serves: the one
 * interface the bindings in org.elrevo.databinding implement.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
