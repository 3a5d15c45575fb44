// Stand-in for Firebase Messaging's token Store (kept in FirebaseMessaging.n).
package com.google.firebase.messaging;

public final class Store {
}
