package app.inappmessaging;

import android.os.Bundle;

import analytics.AnalyticsLogger;

import app.album.WeldevikDatabaseClient;

import app.entity.NotificationEntity;

import cc.o_2;
import cc.p_2;
import cc.r_2;

import events.BundleBuilder;

import qc.a_2;
import qc.c_2;
import qc.f_2;
import qc.h_2;
import qc.i;
import qc.j_2;

/**
 * Each callback logs an analytics event keyed by campaign id. A displayed message is also stored
 * as a NotificationEntity.
 */
public final class InAppMessageListener implements o_2, r_2, p_2 {

    @Override
    public void a(i message) {
        NotificationEntity notificationEntity = null;
        // If the data map or its key is missing, this becomes the text "null", and that text is
        // logged as the campaign id.
        String campaign_id = String.valueOf(message.c != null
            ? message.c.get(("campaign_id")) : null);

        Bundle bundle = new Bundle();
        bundle.putString("campaign_id", campaign_id);
        BundleBuilder properties = new BundleBuilder();
        properties.put(campaign_id, "campaign_id");
        AnalyticsLogger.lazyInstance.getInstance().logEvent(
            "inappmsg_view",
            bundle,
            properties);
        // Only these four message kinds are stored; any other kind is logged but not saved.
        if (message instanceof f_2) {
            f_2 imageMessage = (f_2) message;
            String title = imageMessage.d.a;
            // A missing description becomes an empty string, while the image, action URL and CTA
            // may stay null.
            String description = imageMessage.e != null && imageMessage.e.a != null ? imageMessage
                                                                                       .e
                                                                                       .a : "";
            String image_url = imageMessage.i != null
                ? imageMessage.i.a : null;
            String keyEventType = (imageMessage.c != null
                ? imageMessage.c.get("event_type") : null);
            String actionUrl = imageMessage.g.a;
            String actionCta = (imageMessage.g.b != null && imageMessage.g.b.a != null)
                ? imageMessage.g.b.a.a : null;

            notificationEntity = new NotificationEntity(title, description, image_url, keyEventType, actionUrl, actionCta, null, 515);
        } else if (message instanceof c_2) {
            c_2 cardMessage = (c_2) message;
            // The card title comes from toString() of d, not from its a field as in the other
            // kinds.
            String title = cardMessage.d.toString();
            String description = cardMessage.e != null && cardMessage.e.a != null ? cardMessage
                                                                                    .e
                                                                                    .a : "";
            String image_url = cardMessage.f != null
                ? cardMessage.f.a : null;
            String keyEventType = (cardMessage.c != null
                ? cardMessage.c.get("event_type") : null);
            String actionUrl = cardMessage.g != null
                ? cardMessage.g.a : null;
            // Card and modal messages always store an empty CTA.
            String actionCta = "";

            notificationEntity = new NotificationEntity(title, description, image_url, keyEventType, actionUrl, actionCta, null, 515);
        } else if (message instanceof j_2) {
            j_2 bannerMessage = (j_2) message;
            String title = bannerMessage.d.a;
            String description = bannerMessage.e != null && bannerMessage.e.a != null ? bannerMessage
                                                                                        .e
                                                                                        .a : "";
            String image_url = bannerMessage.f != null
                ? bannerMessage.f.a : null;
            String keyEventType = (bannerMessage.c != null
                ? bannerMessage.c.get("event_type") : null);
            String actionUrl =
                bannerMessage.g != null ? bannerMessage.g.a : null;
            String actionCta = (bannerMessage.g != null && bannerMessage.g.b != null && bannerMessage.g.b.a != null)
                ? bannerMessage.g.b.a.a : null;

            notificationEntity = new NotificationEntity(title, description, image_url, keyEventType, actionUrl, actionCta, null, 515);

        } else if (message instanceof h_2) {
            h_2 modalMessage = (h_2) message;
            String title = modalMessage.d.a;
            String keyEventType = (modalMessage.c != null
                ? modalMessage.c.get("event_type") : null);
            String actionUrl = modalMessage.e != null
                ? modalMessage.e.a : null;

            String actionCta = "";

            // The modal title goes into the third argument, which the other kinds fill with the
            // image URL; title and description are left empty.
            notificationEntity = new NotificationEntity("", "", title, keyEventType, actionUrl, actionCta, null, 515);

        }
        // This stays null for unmatched message kinds, so nothing is written to the database.
        if (notificationEntity != null) {
            WeldevikDatabaseClient
                .Companion.getInstance().saveImageMetadata(notificationEntity);
        }
    }

    @Override
    public void b(i message) {
        String campaign_id = String.valueOf(message.c != null
            ? message.c.get("campaign_id") : null);
        Bundle bundle = new Bundle();
        bundle.putString("campaign_id", campaign_id);
        BundleBuilder properties = new BundleBuilder();
        properties.put(campaign_id, "campaign_id");
        AnalyticsLogger.lazyInstance.getInstance().logEvent(
            "inappmsg_dismiss",
            bundle,
            properties);

    }

    @Override
    public void c(i inAppMessage, a_2 action) {
        // A missing action URL is logged as the text "null".
        String url = String.valueOf(action.a);
        String campaign_id = String.valueOf(inAppMessage.c != null
            ? inAppMessage.c.get("campaign_id") : null);
        Bundle bundle = new Bundle();
        bundle.putString("campaign_id", campaign_id);
        bundle.putString("url", url);
        BundleBuilder properties = new BundleBuilder();
        properties.put(campaign_id, "campaign_id");
        properties.put(url, "url");
        AnalyticsLogger.lazyInstance.getInstance().logEvent(
            "inappmsg_open_link", bundle, properties);

    }
}
