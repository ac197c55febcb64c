/*
 * Converts objects between classes in two ways. convert and convertFromList copy the nine language
 * fields between DbNsLanguage and NsLanguage by hand, and give a blank instance from T's
 * no-argument constructor for any other pair. toWrapper copies fields by reflection: it walks the
 * source class chain and finds each matching target field through findField. mapper and
 * toListWrapper are thin wrappers over convert and toWrapper. Failures go to
 * ErrorController.showError; convert rethrows them, toWrapper skips the failing field, and
 * convertFromList returns an empty list.
 */
package com.torbezo.mars.nsdefaultprojectsettings.mapper

import com.torbezo.al4_languagepack.entity.NsLanguage
import com.torbezo.al4_languagepack.litepal.DbNsLanguage
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import kotlin.reflect.KClass

class EntityMapper2 {
    object Mapper {
        /**
         * Reified T lets the when test the requested target class at runtime. The source test uses
         * the value's runtime type, so S does not need to be the exact source class.
         */
        inline fun <reified S, reified T> convert(source: S): T {
            return when {
                // The target test uses exact class equality, so asking for a subclass or supertype
                // of NsLanguage falls through to the else branch.
                source is DbNsLanguage && T::class.java == NsLanguage::class.java -> {
                    NsLanguage(
                        source.code,
                        source.kr,
                        source.en,
                        source.es,
                        source.jp,
                        source.chs,
                        source.cht,
                        source.pt,
                        source.comment
                    ) as T
                }
                source is NsLanguage && T::class.java == DbNsLanguage::class.java -> {
                    DbNsLanguage(
                        source.code,
                        source.kr,
                        source.en,
                        source.es,
                        source.jp,
                        source.chs,
                        source.cht,
                        source.pt,
                        source.comment
                    ) as T
                }
                // 필요한 다른 모든 매핑 조건을 추가합니다.
                else -> {
                    // Any source/target pair not handled above yields a blank T, and none of the
                    // source's values are copied. A T without a no-argument constructor throws,
                    // and the error is reported and then rethrown to the caller.
                    try {
                        T::class.java.getDeclaredConstructor().newInstance() as T
                    } catch (e: Exception) {
                        ErrorController.showError(e)
                        throw e
                    }
                }
            }
        }

        /**
         * A new T (made with its no-argument constructor) holding this object's values for every
         * field that both classes declare under the same name and type.
         */
        fun <T : Any> Any.toWrapper(target: KClass<T>): T {
            // The target needs a no-argument constructor. Otherwise this throws before any
            // copying, and the throw is not caught here.
            val result = target.java.getDeclaredConstructor().newInstance()
            var source: Class<*>? = this.javaClass
            val done = mutableSetOf<String>()
            // The walk stops at Object, so its fields are never scanned. A superclass's fields are
            // visited after the subclass's own fields.
            while (source != null && source != Any::class.java) {
                for (field in source.declaredFields) {
                    // Because of the done set, a name declared in both a subclass and its
                    // superclass is copied only from the subclass field. Static fields are never
                    // copied.
                    if (Modifier.isStatic(field.modifiers) || !done.add(field.name)) continue
                    // A field with no same-named field in the target is skipped silently.
                    val targetField = findField(target.java, field.name) ?: continue
                    // A field is copied only when the target type accepts the source type, or when
                    // either side is primitive, for example int into Integer. A mismatched
                    // primitive pair still reaches set; set then throws, and the catch below
                    // reports it.
                    if (!targetField.type.isAssignableFrom(field.type) &&
                        !(targetField.type.isPrimitive || field.type.isPrimitive)) continue
                    try {
                        field.isAccessible = true
                        targetField.isAccessible = true
                        targetField.set(result, field.get(this))
                    } catch (e: Exception) {
                        // A failed field is reported and the loop goes on, so the result can hold
                        // a mix of copied values and constructor defaults.
                        ErrorController.showError(e)
                    }
                }
                source = source.superclass
            }
            return result
        }

        /** This object converted to T the way convert does it. */
        inline fun <reified T> Any.mapper(): T = convert<Any, T>(this)

        /** toWrapper for each item, in order. */
        fun <T : Any> List<Any>.toListWrapper(target: KClass<T>): List<T> = map { it.toWrapper(target) }

        /**
         * Walks up the class chain and returns the first non-static field with this name, so a
         * subclass field hides a superclass field. Returns null if no class below Object declares
         * it.
         */
        fun findField(type: Class<*>, name: String): Field? {
            var k: Class<*>? = type
            while (k != null && k != Any::class.java) {
                k.declaredFields.firstOrNull { it.name == name && !Modifier.isStatic(it.modifiers) }?.let { return it }
                k = k.superclass
            }
            return null
        }

        inline fun <reified S, reified T> convertFromList(source: List<S>): List<T> {
            return try {
                // Each item is converted on its own, with the same rules as convert.
                source.map { item ->
                    when {
                        item is DbNsLanguage && T::class.java == NsLanguage::class.java -> {
                            NsLanguage(
                                item.code,
                                item.kr,
                                item.en,
                                item.es,
                                item.jp,
                                item.chs,
                                item.cht,
                                item.pt,
                                item.comment
                            ) as T
                        }
                        item is NsLanguage && T::class.java == DbNsLanguage::class.java -> {
                            DbNsLanguage(
                                item.code,
                                item.kr,
                                item.en,
                                item.es,
                                item.jp,
                                item.chs,
                                item.cht,
                                item.pt,
                                item.comment
                            ) as T
                        }
                        // 다른 모든 매핑 조건을 추가합니다.
                        else -> {
                            try {
                                T::class.java.getDeclaredConstructor().newInstance() as T
                            } catch (e: Exception) {
                                ErrorController.showError(e)
                                throw e
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // A failure in any single item, including the rethrown constructor error, discards
                // the whole result and returns an empty list rather than a partial one.
                ErrorController.showError(e)
                listOf()
            }
        }
    }
}
