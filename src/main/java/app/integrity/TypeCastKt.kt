/*
 * Throws ClassCastException naming the type unless value is an instance of it.
 */
package app.integrity

import kotlin.reflect.KClass

fun checkCast(type: KClass<*>, value: Any?) {
  if (!type.isInstance(value)) {
    throw ClassCastException("Value cannot be cast to ${type.qualifiedName}")
  }
}
