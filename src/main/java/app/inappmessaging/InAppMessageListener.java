/*
 * Listens for Firebase In-App Messaging impressions, dismissals and clicks and logs each as an
 * analytics event carrying the message's campaign_id, plus the action URL on clicks. On an
 * impression it also turns the message into a NotificationEntity, picking fields by message kind,
 * and inserts it through the database client singleton. Each kind fills title, description, image
 * URL, event type, action URL and button text, with the same trailing null and 515 arguments.
 */
package app.inappmessaging;

import android.os.Bundle;

import analytics.AnalyticsLogger;

import app.album.WeldevikDatabaseClient;

import app.entity.NotificationEntity;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDismissListener;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingImpressionListener;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.BannerMessage;
import com.google.firebase.inappmessaging.model.CardMessage;
import com.google.firebase.inappmessaging.model.ImageOnlyMessage;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inappmessaging.model.ModalMessage;

import tracking.BundleBuilder;

public final class InAppMessageListener implements FirebaseInAppMessagingClickListener, FirebaseInAppMessagingImpressionListener, FirebaseInAppMessagingDismissListener {

    @Override
    public void impressionDetected(InAppMessage message) {
        NotificationEntity notificationEntity = null;
        // String.valueOf turns a message without data or without campaign_id into the text "null",
        // so the event is still logged with that value.
        String campaign_id = String.valueOf(message.getData() != null
            ? message.getData().get(("campaign_id")) : null);

        Bundle bundle = new Bundle();
        bundle.putString("campaign_id", campaign_id);
        // The campaign id is sent twice, once in a platform Bundle and once through BundleBuilder,
        // and both go to the same logEvent call.
        BundleBuilder properties = new BundleBuilder();
        properties.put(campaign_id, "campaign_id");
        AnalyticsLogger.logEvent(
            "inappmsg_view",
            bundle,
            properties);
        // The branches test concrete message classes in turn; a message of any other kind leaves
        // notificationEntity null and nothing is stored.
        if (message instanceof ModalMessage) {
            ModalMessage imageMessage = (ModalMessage) message;
            // The title is read without a null check, unlike body, image and action, so a modal
            // message must carry a title.
            String title = imageMessage.getTitle().getText();
            // A missing body or body text becomes an empty description rather than null.
            String description = imageMessage.getBody() != null && imageMessage.getBody().getText() != null ? imageMessage
                                                                                       .getBody()
                                                                                       .getText() : "";
            String image_url = imageMessage.getImageData() != null
                ? imageMessage.getImageData().getImageUrl() : null;
            String keyEventType = (imageMessage.getData() != null
                ? imageMessage.getData().get("event_type") : null);
            String actionUrl = imageMessage.getAction() != null ? imageMessage.getAction().getActionUrl() : null;
            // Button text is null when the action, its button or the button's text is absent; card
            // and image-only messages use an empty string instead.
            String actionCta = (imageMessage.getAction() != null && imageMessage.getAction().getButton() != null && imageMessage.getAction().getButton().getText() != null)
                ? imageMessage.getAction().getButton().getText().getText() : null;

            notificationEntity = new NotificationEntity(title, description, image_url, keyEventType, actionUrl, actionCta, null, 515);
        } else if (message instanceof CardMessage) {
            CardMessage cardMessage = (CardMessage) message;
            // The card title comes from its text, as in the other
            // kinds.
            String title = cardMessage.getTitle().getText();
            String description = cardMessage.getBody() != null && cardMessage.getBody().getText() != null ? cardMessage
                                                                                    .getBody()
                                                                                    .getText() : "";
            // Only the portrait image URL is stored for a card.
            String image_url = cardMessage.getPortraitImageData() != null
                ? cardMessage.getPortraitImageData().getImageUrl() : null;
            String keyEventType = (cardMessage.getData() != null
                ? cardMessage.getData().get("event_type") : null);
            // Only the primary action's URL is kept and the button text is left empty, so a
            // secondary action never reaches the stored entity.
            String actionUrl = cardMessage.getPrimaryAction() != null
                ? cardMessage.getPrimaryAction().getActionUrl() : null;
            String actionCta = "";

            // Cards pass the same trailing arguments as the other kinds, so stored entries differ
            // only in the fields read from each message.
            notificationEntity = new NotificationEntity(title, description, image_url, keyEventType, actionUrl, actionCta, null, 515);
        } else if (message instanceof BannerMessage) {
            BannerMessage bannerMessage = (BannerMessage) message;
            String title = bannerMessage.getTitle().getText();
            String description = bannerMessage.getBody() != null && bannerMessage.getBody().getText() != null ? bannerMessage
                                                                                        .getBody()
                                                                                        .getText() : "";
            String image_url = bannerMessage.getImageData() != null
                ? bannerMessage.getImageData().getImageUrl() : null;
            String keyEventType = (bannerMessage.getData() != null
                ? bannerMessage.getData().get("event_type") : null);
            String actionUrl =
                bannerMessage.getAction() != null ? bannerMessage.getAction().getActionUrl() : null;
            String actionCta = (bannerMessage.getAction() != null && bannerMessage.getAction().getButton() != null && bannerMessage.getAction().getButton().getText() != null)
                ? bannerMessage.getAction().getButton().getText().getText() : null;

            notificationEntity = new NotificationEntity(title, description, image_url, keyEventType, actionUrl, actionCta, null, 515);

        } else if (message instanceof ImageOnlyMessage) {
            ImageOnlyMessage modalMessage = (ImageOnlyMessage) message;
            // The image data is dereferenced without a check, so an image-only message is expected
            // to always carry an image.
            String image_url = modalMessage.getImageData().getImageUrl();
            String keyEventType = (modalMessage.getData() != null
                ? modalMessage.getData().get("event_type") : null);
            String actionUrl = modalMessage.getAction() != null
                ? modalMessage.getAction().getActionUrl() : null;

            String actionCta = "";

            // An image-only message has just its image URL, in the third argument like the other
            // kinds; title and description are left empty.
            notificationEntity = new NotificationEntity("", "", image_url, keyEventType, actionUrl, actionCta, null, 515);

        }
        // The view event is logged before this point, so it is recorded even for kinds that store
        // nothing.
        if (notificationEntity != null) {
            WeldevikDatabaseClient
                .Companion.getInstance().insertNotification(notificationEntity);
        }
    }

    @Override
    public void messageDismissed(InAppMessage message) {
        // Dismissals log only the campaign id, with the same "null" fallback as impressions, and
        // store nothing.
        String campaign_id = String.valueOf(message.getData() != null
            ? message.getData().get("campaign_id") : null);
        Bundle bundle = new Bundle();
        bundle.putString("campaign_id", campaign_id);
        BundleBuilder properties = new BundleBuilder();
        properties.put(campaign_id, "campaign_id");
        AnalyticsLogger.logEvent(
            "inappmsg_dismiss",
            bundle,
            properties);

    }

    @Override
    public void messageClicked(InAppMessage inAppMessage, Action action) {
        // The URL comes from the clicked action, not the message, so it names whichever action was
        // tapped; a missing URL is logged as "null".
        String url = String.valueOf(action.getActionUrl());
        String campaign_id = String.valueOf(inAppMessage.getData() != null
            ? inAppMessage.getData().get("campaign_id") : null);
        Bundle bundle = new Bundle();
        bundle.putString("campaign_id", campaign_id);
        bundle.putString("url", url);
        BundleBuilder properties = new BundleBuilder();
        properties.put(campaign_id, "campaign_id");
        properties.put(url, "url");
        AnalyticsLogger.logEvent(
            "inappmsg_open_link", bundle, properties);

    }
}
