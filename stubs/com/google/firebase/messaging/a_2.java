// Stand-in for Firebase Messaging's minified token store (kept in FirebaseMessaging.n).
package com.google.firebase.messaging;

public final class a_2 {
}
