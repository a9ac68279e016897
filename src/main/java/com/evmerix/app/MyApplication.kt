package com.evmerix.app

import android.app.Application

/** The Application that the manifest names. */
class MyApplication : Application()
