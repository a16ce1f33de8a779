/*
 * Binds a description layout with a LinearLayout root and three children: an ext text view, a
 * more_info button and a pages text view. bind fetches them in that order and returns the binding
 * only if all three are found.
 */
package eu.kanade.tachiyomi.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.sqlite.SQLite;

import app.komikku.R;

import com.google.android.material.textview.MaterialTextView;

public final class DescriptionAdapterLaBinding {
    public final LinearLayout rootView;
    public final MaterialTextView ext;
    public final Button moreInfo;
    public final MaterialTextView pages;

    public DescriptionAdapterLaBinding(LinearLayout rootView, MaterialTextView ext, Button moreInfo,
            MaterialTextView pages) {
        this.rootView = rootView;
        this.ext = ext;
        this.moreInfo = moreInfo;
        this.pages = pages;
    }

    /**
     * viewId is updated before each lookup, so a failure reports the id that was being searched
     * when the chain stopped.
     */
    public static DescriptionAdapterLaBinding bind(View view) {
        int viewId = R.id.ext;
        MaterialTextView ext = (MaterialTextView) SQLite.findChildViewById(R.id.ext, view);
        if (ext != null) {
            viewId = R.id.more_info;
            Button button = (Button) SQLite.findChildViewById(R.id.more_info, view);
            if (button != null) {
                viewId = R.id.pages;
                MaterialTextView pages = (MaterialTextView) SQLite.findChildViewById(R.id.pages, view);
                if (pages != null) {
                    // The root is the given view cast to LinearLayout; a view of another type
                    // throws here even though every child was found.
                    return new DescriptionAdapterLaBinding((LinearLayout) view, ext, button, pages);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
