package app.cards.actions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentActivity$b;

import c.a.g.d_2$a;
import c.m.b.b0;
import c.m.b.q;
import c.m.b.y;

import com.misadex.ui.cards.CardsFragment;
import com.journeyapps.barcodescanner.CaptureActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * Starts the barcode scanner for this fragment, so the result comes back to the fragment rather
 * than only to its activity.
 */
public final class ScanClickListener implements View.OnClickListener {
    public final CardsFragment fragment;

    public ScanClickListener(CardsFragment cardsFragment) {
        this.fragment = cardsFragment;
    }

    @Override
    public final void onClick(View view) {
        Serializable serializable;
        ArrayList<String> arrayList = CardsFragment.cardColors;
        q hostFragment = this.fragment;
        i.o.b.j_2.e(hostFragment, "this$0");
        d.d.e.a0.a.a integrator = new d.d.e.a0.a.a(hostFragment.m());
        integrator.d = hostFragment;
        Collection<String> allFormats = d.d.e.a0.a.a.a;
        Bundle bundle = null;
        // Clearing the format list means no SCAN_FORMATS extra is sent, so the scanner accepts
        // every format it supports.
        integrator.f = null;
        Activity activity = integrator.c;
        if (integrator.g == null) {
            integrator.g = CaptureActivity.class;
        }
        Intent intent = new Intent(activity, integrator.g);
        intent.setAction("com.google.zxing.client.android.SCAN");
        // Formats are joined with commas, for example QR_CODE and EAN_13 become "QR_CODE,EAN_13".
        if (integrator.f != null) {
            StringBuilder sb = new StringBuilder();
            Iterator<String> it = integrator.f.iterator();
            while (it.hasNext()) {
                String next = it.next();
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(next);
            }
            intent.putExtra("SCAN_FORMATS", sb.toString());
        }
        // Flag 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing scanner activity above
        // this task is reused instead of stacked.
        intent.addFlags(67108864);
        // Flag 524288 is Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET, which drops the scanner if
        // the task is reset from the launcher.
        intent.addFlags(524288);
        // Each extra is added with the typed putExtra overload that matches its runtime class; any
        // other type is sent as its toString text.
        for (Map.Entry<String, Object> entry : integrator.e.entrySet()) {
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
                    intent.putExtra(key, value.toString());
                }
                continue;
            }
            intent.putExtra(key, serializable);
        }
        int requestCode = integrator.h;
        q targetFragment = integrator.d;
        if (targetFragment != null) {
            // A fragment with no host cannot start an activity, so this fails early instead of
            // losing the result.
            if (targetFragment.A == null) {
                String message = d.a.b.a.a.f("Fragment ", targetFragment, " not attached to Activity");
                throw new IllegalStateException(message);
            }
            b0 fragmentManager = targetFragment.y();
            if (fragmentManager.v != null) {
                // Launch through the fragment manager's registered activity result launcher
                String who = targetFragment.l;
                b0.j_2 launchedInfo = new b0.j_2(who, requestCode);
                // The fragment's id and request code are queued so the manager can send the later
                // result to this fragment.
                fragmentManager.y.addLast(launchedInfo);
                c.a.g.c_2<Intent> launcher = fragmentManager.v;
                Objects.requireNonNull(launcher);
                d_2$a registryLauncher = (d_2$a) launcher;
                registryLauncher.this$0.e.add(registryLauncher.val$a);
                // An already registered request code is reused; otherwise the launcher's fallback
                // code is used.
                Integer registeredCode = registryLauncher.this$0.c.get(registryLauncher.val$a);
                c.a.g.d_2 registry = registryLauncher.this$0;
                int intValue;
                if (registeredCode != null) {
                    intValue = registeredCode;
                } else {
                    intValue = registryLauncher.val$b;
                }
                c.a.g.g.a contract = registryLauncher.val$c;
                ComponentActivity$b activityRegistry = (ComponentActivity$b) registry;
                ComponentActivity componentActivity = activityRegistry.this$0;
                c.a.g.g.a.a_2 synchronousResult = contract.b(componentActivity, intent);
                // A contract that can answer without launching gets its result delivered on the
                // main looper, after this click returns.
                if (synchronousResult != null) {
                    Looper mainLooper = Looper.getMainLooper();
                    new Handler(mainLooper).post(new c.a.b_2(activityRegistry, intValue, synchronousResult));
                } else {
                    Intent launchIntent = contract.a(componentActivity, intent);
                    if (launchIntent.getExtras() != null && launchIntent.getExtras().getClassLoader() == null) {
                        launchIntent.setExtrasClassLoader(componentActivity.getClassLoader());
                    }
                    // The options bundle goes to the start call as an argument and is taken out of
                    // the intent so it is not sent as an extra.
                    if (launchIntent.hasExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")) {
                        bundle = launchIntent.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                        launchIntent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                    }
                    if ("androidx.activity.result.contract.action.REQUEST_PERMISSIONS".equals(launchIntent.getAction())) {
                        String[] stringArrayExtra = launchIntent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
                        // A missing permission array is replaced by an empty one so the permission
                        // request still gets a non-null array.
                        c.i.b.a.b(componentActivity, stringArrayExtra == null ? new String[0] : stringArrayExtra, intValue);
                    } else if ("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST"
                            .equals(launchIntent.getAction())) {
                        c.a.g.f_2 senderRequest = (c.a.g.f_2) launchIntent.getParcelableExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST");
                        try {
                            IntentSender intentSender = senderRequest.g;
                            Intent fillInIntent = senderRequest.h;
                            int flagsMask = senderRequest.i;
                            int flagsValues = senderRequest.j;
                            int clinitTrigger = c.i.b.a.b;
                            componentActivity.startIntentSenderForResult(intentSender, intValue, fillInIntent, flagsMask, flagsValues, 0, bundle);
                        } catch (IntentSender.SendIntentException e) {
                            Looper mainLooper = Looper.getMainLooper();
                            new Handler(mainLooper).post(new c.a.c_2(activityRegistry, intValue, e));
                        }
                    } else {
                        int clinitTrigger = c.i.b.a.b;
                        componentActivity.startActivityForResult(launchIntent, intValue, bundle);
                    }
                }
            } else {
                y fragmentHost = fragmentManager.p;
                Objects.requireNonNull(fragmentHost);
                // Without a registered launcher only a plain start with no request code works; any
                // other request code throws.
                if (requestCode != -1) {
                    throw new IllegalStateException("Starting activity with a requestCode requires a FragmentActivity host");
                }
                Context hostContext = fragmentHost.h;
                Object contextCompatTrigger = c.i.c.a.a_4;
                c.i.c.a.a_2.b(hostContext, intent, null);
            }
        } else {
            // With no target fragment the activity starts the scanner itself and gets the result.
            integrator.c.startActivityForResult(intent, requestCode);
        }
    }
}
