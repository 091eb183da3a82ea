/*
 * Opens the app's social-media page in whichever app handles web links when the view in
 * SocialActivity is tapped.
 */
package app.pro.billing;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.misadex.ui.settings.SocialActivity;

public final class FacebookClickListener implements View.OnClickListener {

    private final SocialActivity activity;

    public FacebookClickListener(@NonNull final SocialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View __) {
        var intent = new Intent(Intent.ACTION_VIEW);
        // The intent carries only the view action and this URI, so Android picks the handling app
        // or offers a chooser.
        intent.setData(Uri.parse(
                "https://www.facebook.com/example-page"
        ));
        activity.startActivity(intent);
    }

}
