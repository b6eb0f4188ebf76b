/*
 * Turns each incoming Firebase message into a notification or a stored key-value pair. Text and
 * title come from the data payload, falling back to the notification payload. The text is split on
 * ':::' into body, type tag and optional link; the tag sets the type flags and the preference
 * check. The body's first '==='-piece then decides between a ping and a notification.
 */
package in.daltafen.app.daltafen.classes;

import com.google.firebase.messaging.RemoteMessage;

public class YDFirebaseMessagingService extends FirebaseInstanceIDService {

    Utils utils;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Db db = new Db(getApplicationContext());
        utils = new Utils(db, getApplicationContext());
        String message = remoteMessage.getData().get("message");
        String title = remoteMessage.getData().get("title");
        if(message == null || title == null) {
            message = remoteMessage.getNotification().getBody();
            title= remoteMessage.getNotification().getTitle();
        }
        // Example: 'Hi===more:::docSharedNotification:::{...}' gives body 'Hi===more', tag
        // 'docSharedNotification' and link '{...}'.
        String[] messageSet = message.split(":::");
        boolean isFromStore = false, isInAppPromo = false, isGenericType = false, isFriendRequest = false;
        boolean isDocShared = false, isDocUpdate = false;
        boolean showNotification = true;
        String selectedIcon = "";
        String genericLink = "{}";
        if(messageSet.length>1) {
            if (messageSet[1].equals("update")) {
                isFromStore = true;
            } else if (messageSet[1].equals("isInAppPromo")) {
                isInAppPromo = true;
            } else if (messageSet[1].equals("addFriendNotification")) {
                // A disabled preference only hides the notification; the type flag is still set.
                if (!db.getDataBoolean(Constants.newContactNotification)) {
                    showNotification = false;
                }
                isFriendRequest = true;
            } else if (messageSet[1].equals("docSharedNotification")) {
                genericLink = messageSet[2];
                if (!db.getDataBoolean(Constants.sharedDocNotification)) {
                    showNotification = false;
                }
                isDocShared = true;
            } else if (messageSet[1].equals("docUpdateNotification")) {
                genericLink = messageSet[2];
                if (!db.getDataBoolean(Constants.sharedDocUpdateNotification)) {
                    showNotification = false;
                }
                isDocUpdate = true;
            } else {
                // Any tag not matched above marks a generic notification, and the tag itself is
                // passed on as the icon name.
                isGenericType = true;
                selectedIcon = messageSet[1];
            }
        }

        String[] partsOfLine = getPartsOfLines(messageSet[0]);
        String messageString = partsOfLine[0];
        if(messageString.equals("ping")){
            // Ping messages carry a "key:.:value" pair in the title to be stored
            String[] keyValue = title.split(":.:");
            // Example: title 'theme:.:dark' stores 'dark' under 'theme'; anything that does not
            // split into exactly two parts is ignored.
            if(keyValue.length==2) {
                db.setData(keyValue[0], keyValue[1]);
            }
        }else {
            // Pings never notify; other messages notify unless a preference check above turned
            // them off.
            if(showNotification) {
                utils.createNotification(title, messageString, partsOfLine, isFromStore, isInAppPromo, isFriendRequest, isGenericType, selectedIcon, isDocShared, isDocUpdate, genericLink, getApplicationContext());
            }
        }
    }

    private String[] getPartsOfLines(String data) {
        return data.split("===");
    }
}
