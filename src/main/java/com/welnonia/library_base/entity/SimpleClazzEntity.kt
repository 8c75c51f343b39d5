/*
 * Wraps a reference to a Fragment subclass in a Serializable object.
 */
package com.welnonia.library_base.entity

import androidx.fragment.app.Fragment
import java.io.Serializable

class SimpleClazzEntity(val clazz: Class<out Fragment>) : Serializable
