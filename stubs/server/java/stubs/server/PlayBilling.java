// Stand-in for the Play Store's in-app billing service on the device, which the served Play
// Billing library (com.android.billingclient:billing 4.0.0) binds to. The Play Store cannot be had
// here. This binder answers the library's calls (its service interface,
// com.google.android.gms.internal.play_billing.zzd): billing is supported, the product details
// come from the seed's plans (their "_price" in micros and "_currency", the store listing), the
// account owns no purchase, and a purchase is never taken: the buy request answers
// BILLING_UNAVAILABLE (3), so nothing is ever paid.
// Use (under Robolectric): PlayBilling.install(app, backend) makes the package manager list the
// service and binds it.
package stubs.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import com.google.android.gms.internal.play_billing.zzd;
import com.google.gson.JsonObject;
import java.util.ArrayList;

public final class PlayBilling extends Binder implements zzd {
    private static final String BIND = "com.android.vending.billing.InAppBillingService.BIND";
    private final BackendStub backend;

    private PlayBilling(BackendStub backend) {
        this.backend = backend;
        attachInterface(this, "com.android.vending.billing.IInAppBillingService");
    }

    public static void install(Application app, BackendStub backend) throws PackageManager.NameNotFoundException {
        ComponentName play = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(play);
        shadowOf(app.getPackageManager()).addIntentFilterForService(play, new IntentFilter(BIND));
        Intent bind = new Intent(BIND).setPackage("com.android.vending").setComponent(play);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, play, new PlayBilling(backend));
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    private static Bundle answer(int code) {
        Bundle b = new Bundle();
        b.putInt("RESPONSE_CODE", code);
        b.putString("DEBUG_MESSAGE", "");
        b.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>());
        b.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
        b.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>());
        return b;
    }

    /** The details of the asked products that the store lists, as the store's JSON. */
    private Bundle details(String type, Bundle asked) {
        Bundle b = answer(0);
        ArrayList<String> list = new ArrayList<>();
        for (String sku : asked.getStringArrayList("ITEM_ID_LIST")) {
            for (JsonObject plan : BackendStub.list(backend.db.getAsJsonArray("plans"))) {
                if (!sku.equals(BackendStub.s(plan, "id")) || !plan.has("_price")) continue;
                JsonObject d = new JsonObject();
                long micros = plan.get("_price").getAsLong();
                String currency = BackendStub.s(plan, "_currency");
                d.addProperty("productId", sku);
                d.addProperty("type", type);
                d.addProperty("title", BackendStub.s(plan, "name"));
                d.addProperty("description", BackendStub.s(plan, "name"));
                d.addProperty("price", (micros / 1000000) + " " + currency);
                d.addProperty("price_amount_micros", micros);
                d.addProperty("price_currency_code", currency);
                d.addProperty("subscriptionPeriod", "P" + BackendStub.s(plan, "billingPeriod").replace("month", "") + "M");
                d.addProperty("skuDetailsToken", "token-" + sku);
                list.add(d.toString());
            }
        }
        b.putStringArrayList("DETAILS_LIST", list);
        return b;
    }

    // supported (in-app, subscriptions, and with extra parameters)
    @Override public int zzb(int api, String pkg, String type) { return 0; }
    @Override public int zzc(int api, String pkg, String type, Bundle extra) { return 0; }
    // consume: nothing is owned
    @Override public int zza(int api, String pkg, String token) { return 8; }
    // product details
    @Override public Bundle zzk(int api, String pkg, String type, Bundle skus) { return details(type, skus); }
    @Override public Bundle zzl(int api, String pkg, String type, Bundle skus, Bundle extra) { return details(type, skus); }
    // buy: no payment is taken here
    @Override public Bundle zzf(int api, String pkg, String sku, String type, String payload) { return answer(3); }
    @Override public Bundle zzg(int api, String pkg, String sku, String type, String payload, Bundle extra) { return answer(3); }
    // owned purchases and history: none
    @Override public Bundle zzi(int api, String pkg, String type, String token) { return answer(0); }
    @Override public Bundle zzj(int api, String pkg, String type, String token, Bundle extra) { return answer(0); }
    @Override public Bundle zzh(int api, String pkg, String type, String token, Bundle extra) { return answer(0); }
    // acknowledge, consume with parameters, price change: nothing is owned
    @Override public Bundle zzd(int api, String pkg, String token, Bundle extra) { return answer(8); }
    @Override public Bundle zze(int api, String pkg, String token, Bundle extra) { return answer(8); }
    @Override public Bundle zzm(int api, String pkg, String sku, String type, Bundle extra) { return answer(3); }
}
