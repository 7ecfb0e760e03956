// Stand-in for Firebase Realtime Database's IgnoreExtraProperties annotation
// (com.google.firebase.database.IgnoreExtraProperties), an outside service's marker: the stand-in
// database keeps written objects as they are and reads no records into classes, so nothing reads it.
package com.google.firebase.database

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class IgnoreExtraProperties
