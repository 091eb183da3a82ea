/*
 * Starts a ZXing barcode scan from the cards fragment. onClick builds the scan intent by hand from
 * an IntentIntegrator created for the fragment. It sets the scan action, an optional format list
 * and two task flags. It then copies every extra from getMoreExtras onto the intent using the
 * putExtra overload that matches each value's type. Finally it launches the intent through the
 * fragment with IntentIntegrator.REQUEST_CODE.
 */
package app.cards.actions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.misadex.ui.cards.CardsFragment;
import com.google.zxing.integration.android.IntentIntegrator;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class ScanClickListener implements View.OnClickListener {
    public final CardsFragment fragment;

    public ScanClickListener(CardsFragment cardsFragment) {
        this.fragment = cardsFragment;
    }

    @Override
    public final void onClick(View view) {
        Serializable serializable;
        Fragment hostFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hostFragment, "this$0");
        // forSupportFragment ties the integrator to this fragment; below, only its capture
        // activity class and its extras are read from it.
        IntentIntegrator integrator = IntentIntegrator.forSupportFragment(hostFragment);
        Collection<String> desiredFormats = null;
        integrator.setDesiredBarcodeFormats(desiredFormats);
        Activity activity = hostFragment.requireActivity();
        // The explicit component points straight at the integrator's capture activity, and the
        // scan action is set alongside it.
        Intent intent = new Intent(activity, integrator.getCaptureActivity());
        intent.setAction("com.google.zxing.client.android.SCAN");
        if (desiredFormats != null) {
            // Formats are joined with commas and no spaces, and a comma goes only before each item
            // after the first, so QR_CODE and EAN_13 give QR_CODE,EAN_13.
            StringBuilder sb = new StringBuilder();
            Iterator<String> it = desiredFormats.iterator();
            while (it.hasNext()) {
                String next = it.next();
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(next);
            }
            intent.putExtra("SCAN_FORMATS", sb.toString());
        }
        // An existing scanner activity above this task is reused instead of stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The scanner is dropped if the task is reset from the launcher.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        // Boxed Integer, Long, Boolean, Double and Float values fall through to the single
        // Serializable putExtra after the chain. Every other type is written inside the else
        // branch and skips that call with continue.
        for (Map.Entry<String, ?> entry : integrator.getMoreExtras().entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Integer) {
                serializable = (Integer) value;
            } else if (value instanceof Long) {
                serializable = (Long) value;
            } else if (value instanceof Boolean) {
                serializable = (Boolean) value;
            } else if (value instanceof Double) {
                serializable = (Double) value;
            } else if (value instanceof Float) {
                serializable = (Float) value;
            } else {
                if (value instanceof Bundle) {
                    intent.putExtra(key, (Bundle) value);
                } else if (value instanceof int[]) {
                    intent.putExtra(key, (int[]) value);
                } else if (value instanceof long[]) {
                    intent.putExtra(key, (long[]) value);
                } else if (value instanceof boolean[]) {
                    intent.putExtra(key, (boolean[]) value);
                } else if (value instanceof double[]) {
                    intent.putExtra(key, (double[]) value);
                } else if (value instanceof float[]) {
                    intent.putExtra(key, (float[]) value);
                } else if (value instanceof String[]) {
                    intent.putExtra(key, (String[]) value);
                } else {
                    // Any type not listed, including a plain String, is stored as its toString
                    // text. A null value throws NullPointerException here.
                    intent.putExtra(key, value.toString());
                }
                continue;
            }
            intent.putExtra(key, serializable);
        }
        // Results from this launch carry IntentIntegrator.REQUEST_CODE as their request code.
        int requestCode = IntentIntegrator.REQUEST_CODE;
        // Launched through the fragment, so the result comes back to its onActivityResult.
        hostFragment.startActivityForResult(intent, requestCode);
    }
}
