// Stand-in for the Flutter engine's activity.
package io.flutter.embedding.android

open class FlutterActivity : android.app.Activity()
