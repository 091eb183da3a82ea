package com.misadex.ui.settings;

import android.content.Context;
import android.content.Intent;

/**
 * The Pro offer, opened when a free limit is reached.
 */
public final class ProOffer {
    public final Context context;

    public ProOffer(Context context) {
        this.context = context;
    }

    /**
     * Same as the constructor: each call makes a new offer holding the given context.
     */
    public static ProOffer from(Context context) {
        return new ProOffer(context);
    }

    /**
     * Opens the Pro screen, where Pro can be bought or restored.
     */
    public void open() {
        // Only opens the screen; buying and restoring both happen in ProActivity.
        context.startActivity(new Intent(context, ProActivity.class));
    }
}
