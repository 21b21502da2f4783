// Stand-in for the Firebase Realtime Database (not served): a failed read; the in-memory tree
// never fails.
package com.google.firebase.database;

public class DatabaseError {
}
