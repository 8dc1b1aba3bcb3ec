// Stand-in for androidx.viewbinding:viewbinding, which no registry here serves.
package androidx.viewbinding;

import android.view.View;

/** A generated view binding: the root of its layout. */
public interface ViewBinding {
    View getRoot();
}
