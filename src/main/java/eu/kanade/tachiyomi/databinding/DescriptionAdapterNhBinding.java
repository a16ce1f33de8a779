/*
 * Binds a description layout with a LinearLayout root holding a card and six children: favorites,
 * genre, id, pages and when_posted text views plus a more_info button. bind checks seven ids in a
 * fixed order and builds the binding once every one is found. The card is only checked for
 * presence and is not stored. On the first missing id, bind throws a NullPointerException naming
 * that id's resource.
 */
package eu.kanade.tachiyomi.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.sqlite.SQLite;

import app.komikku.R;

import com.google.android.material.textview.MaterialTextView;

public final class DescriptionAdapterNhBinding {
    public final LinearLayout rootView;
    public final MaterialTextView favorites;
    public final MaterialTextView genre;
    public final MaterialTextView id;
    public final Button moreInfo;
    public final MaterialTextView pages;
    public final MaterialTextView whenPosted;

    public DescriptionAdapterNhBinding(LinearLayout rootView, MaterialTextView favorites, MaterialTextView genre,
            MaterialTextView id, Button moreInfo, MaterialTextView pages, MaterialTextView whenPosted) {
        this.rootView = rootView;
        this.favorites = favorites;
        this.genre = genre;
        this.id = id;
        this.moreInfo = moreInfo;
        this.pages = pages;
        this.whenPosted = whenPosted;
    }

    /**
     * viewId is reassigned right before each lookup, so at the throw below it holds the id whose
     * lookup returned null.
     */
    public static DescriptionAdapterNhBinding bind(View view) {
        int viewId = R.id.cardView;
        // The card must be present for binding to continue, yet no field keeps it.
        if ((CardView) SQLite.findChildViewById(R.id.cardView, view) != null) {
            viewId = R.id.favorites;
            MaterialTextView favorites = (MaterialTextView) SQLite.findChildViewById(R.id.favorites, view);
            if (favorites != null) {
                viewId = R.id.genre;
                MaterialTextView genre = (MaterialTextView) SQLite.findChildViewById(R.id.genre, view);
                if (genre != null) {
                    // The field named id holds the view found under R.id.id, not a numeric
                    // identifier.
                    viewId = R.id.id;
                    MaterialTextView id = (MaterialTextView) SQLite.findChildViewById(R.id.id, view);
                    if (id != null) {
                        viewId = R.id.more_info;
                        Button button = (Button) SQLite.findChildViewById(R.id.more_info, view);
                        if (button != null) {
                            viewId = R.id.pages;
                            MaterialTextView pages = (MaterialTextView) SQLite.findChildViewById(R.id.pages, view);
                            if (pages != null) {
                                viewId = R.id.when_posted;
                                MaterialTextView whenPosted = (MaterialTextView) SQLite.findChildViewById(R.id.when_posted,
                                        view);
                                if (whenPosted != null) {
                                    return new DescriptionAdapterNhBinding((LinearLayout) view, favorites, genre, id,
                                            button, pages, whenPosted);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if only when_posted is missing, the message ends with the resource name of
        // R.id.when_posted.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
