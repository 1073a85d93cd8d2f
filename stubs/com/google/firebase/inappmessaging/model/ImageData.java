/* Stand-in for the Firebase In-App Messaging model (see FirebaseInAppMessaging): a plain value class. */
package com.google.firebase.inappmessaging.model;

public class ImageData {
    private final String imageUrl;

    public ImageData(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
