/*
 * Binds a description layout whose root is a LinearLayout holding a more_info Button and a title
 * MaterialTextView. bind looks up both children by id and returns a binding holding them with the
 * root; if either is absent it throws instead.
 */
package eu.kanade.tachiyomi.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.sqlite.SQLite;

import app.komikku.R;

import com.google.android.material.textview.MaterialTextView;

public final class DescriptionAdapter8mBinding {
    public final LinearLayout rootView;
    public final Button moreInfo;
    public final MaterialTextView title;

    public DescriptionAdapter8mBinding(LinearLayout rootView, Button moreInfo, MaterialTextView title) {
        this.rootView = rootView;
        this.moreInfo = moreInfo;
        this.title = title;
    }

    public static DescriptionAdapter8mBinding bind(View view) {
        int viewId = R.id.more_info;
        Button button = (Button) SQLite.findChildViewById(R.id.more_info, view);
        if (button != null) {
            viewId = R.id.title;
            MaterialTextView title = (MaterialTextView) SQLite.findChildViewById(R.id.title, view);
            if (title != null) {
                return new DescriptionAdapter8mBinding((LinearLayout) view, button, title);
            }
        }
        // viewId still names the last lookup tried, so the message points at more_info when the
        // button is missing and at title otherwise.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
