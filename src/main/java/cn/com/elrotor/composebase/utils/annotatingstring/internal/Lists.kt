/*
 * Index-based versions of the common list helpers: each loops over get(index) up to a size read
 * once, so no iterator is created, and find, fold and map are built on top of forEach or
 * mapIntRange.
 */
package cn.com.elrotor.composebase.utils.annotatingstring.internal

import java.util.ArrayList

internal inline fun <T> List<T>.find(predicate: (T) -> Boolean): T? {
  forEach { element -> if (predicate(element)) return element }
  return null
}

internal inline fun <T, R> List<T>.fold(initial: R, operation: (acc: R, T) -> R): R {
  var accumulator = initial
  forEach { element -> accumulator = operation(accumulator, element) }
  return accumulator
}

internal inline fun <T> List<T>.forEach(action: (T) -> Unit) {
  val size = size
  for (index in 0 until size) {
    action(get(index))
  }
}

internal inline fun <T> List<T>.forEachIndexed(
  action: (index: Int, T) -> Unit
) {
  val size = size
  for (index in 0 until size) {
    val item = get(index)
    action(index, item)
  }
}

internal inline fun <T, R> List<T>.map(transform: (T) -> R): List<R> =
  mapIntRange(0, size - 1) { index ->
    transform(get(index))
  }

/**
 * The end bound is inclusive, so map passes size - 1; an empty list then gives capacity 0 and an
 * empty result.
 */
internal inline fun <R> mapIntRange(
  start: Int,
  end: Int,
  transform: (Int) -> R
): List<R> = ArrayList<R>(end - start + 1).apply {
  for (i in start..end) add(transform(i))
}
