// Stand-in for Firebase In-App Messaging's com.google.firebase.inappmessaging.model.Text (not served).
package com.google.firebase.inappmessaging.model;

public final class Text {
    private final String text, hexColor;

    public Text(String text, String hexColor) {
        this.text = text;
        this.hexColor = hexColor;
    }

    public String getText() {
        return text;
    }

    public String getHexColor() {
        return hexColor;
    }

    @Override
    public String toString() {
        return String.valueOf(text);
    }
}
