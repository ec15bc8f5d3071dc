/*
 * Bundles unrelated one-argument callbacks in one class: case picks the behaviour, and recv and
 * ctx are cast to what that case needs, so a mismatched case and captured value fails at a cast.
 * Cases 0 and 1 fix an anchor x, cases 2 to 4 call a controller, store text or fill a lazy list,
 * cases 5 to 11 look up names, classes, qualifiers and type arguments, and the rest handle errors.
 * The helpers branch on case again, so one case value steers both invoke and the helper.
 */
package app.feedback

import androidx.compose.ui.platform.m2_2
import androidx.compose.ui.platform.o1_2
import categories.CategoryActions
import d10.u_2
import e10.k0_2
import e10.z_2
import g20.t0_2
import g20.w0_2
import j20.s0_2
import kotlin.jvm.internal.Lambda
import m20.v_2
import o20.r_2
import s20.n_2
import s20.o_2
import s20.s_2
import shimmer.ShimmerState
import unnamed.ListItemLambda
import v30.b1_2
import x20.w_2

/**
 * Function1 whose behaviour is chosen by [case]; [recv] and [ctx] are the captured values.
 */
class DispatchLambda(
    val recv: Any?,
    val case: Int,
    val ctx: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Resolves a name to a g20.g_2 or null. Case 6 checks three sources in order: the names from
     * scope.r, then those from scope.s, then the map from scope.t_2. The first source holding the
     * name decides the branch, so if that branch finds nothing the later sources are not tried.
     * Any other case, which invoke reaches through case 11, looks the name up in members.G.
     */
    fun findClassDescriptor(name: e30.f_2): g20.g_2? {
        var descriptor: g20.g_2? = null
        when (case) {
            6 -> {
                val scope = recv as o_2
                val isNestedClass = (scope.r.invoke() as Set<*>).contains(name)
                val owner = scope.n
                if (isNestedClass) {
                    val context = ctx as androidx.fragment.app.g_2
                    val finder = (context.s as r20.a_2).b
                    // The !! throws NullPointerException when l30.c_2.f gives null for the owner.
                    val ownerId = l30.c_2.f(owner)!!
                    val nestedId = ownerId.d(name)
                    val javaClass = finder.a(r_2(nestedId, scope.o, 2))
                    if (javaClass != null) {
                        descriptor = s20.i_2(context, owner, javaClass, null)
                    }
                } else if ((scope.s.invoke() as Set<*>).contains(name)) {
                    val context = ctx as androidx.fragment.app.g_2
                    val generated = f10.c_2()
                    ((context.s as r20.a_2).x as m30.a_2).c(context, owner, name, generated)
                    // The c call fills generated. No class leaves the descriptor null, exactly one
                    // becomes the descriptor, and two or more throw IllegalStateException naming
                    // them.
                    val generatedClasses = z_2.a(generated)
                    val count = generatedClasses.c()
                    if (count != 0) {
                        if (count != 1) {
                            throw IllegalStateException(("Multiple classes with same name are generated: " + generatedClasses).toString())
                        }
                        descriptor = k0_2.d0(generatedClasses) as g20.g_2
                    }
                } else {
                    val field = (scope.t_2.invoke() as Map<*, *>)[name] as v_2?
                    if (field != null) {
                        val context = ctx as androidx.fragment.app.g_2
                        val storage = context.j()
                        val computation = n_2(scope, 2)
                        val storageManager = storage as u30.p_2
                        val lazyValue = u30.k_2(storageManager, computation)
                        descriptor = j20.u_2.x0(
                            context.j(),
                            scope.n,
                            name,
                            lazyValue,
                            u_2.b0(context, field),
                            ((context.s as r20.a_2).j as r6.c_2).n(field)
                        )
                    }
                }
                return descriptor
            }
            else -> {
                // A name missing from members.G leaves the descriptor null.
                val members = recv as g5.i_2
                val entry = (members.G as Map<*, *>)[name] as z20.t?
                if (entry != null) {
                    val owner = ctx as t30.i_2
                    descriptor = j20.u_2.x0(
                        owner.Q.f(),
                        owner,
                        name,
                        members.I as u30.r_2,
                        t30.a_2(owner.Q.f(), t0_2(owner, 7, entry)),
                        w0_2.a
                    )
                }
                return descriptor
            }
        }
    }

    /**
     * Case 12 removes the ctx Runnable from G's callbacks, and every other case passes ctx to
     * o40.d_2.f; neither branch uses cause.
     */
    fun handleError(cause: Throwable?) {
        when (case) {
            12 -> (recv as i40.d_2).G.removeCallbacks(ctx as Runnable?)
            else -> (recv as o40.d_2).f(ctx)
        }
    }

    /**
     * Case 0 updates a ClickFeedbackState with w(3) added, and any other case (case 1 from invoke)
     * updates a ShimmerState with w(40) added. The anchor is written only while it is 0.0f, so the
     * first layout fixes it; a computed anchor of exactly 0 is computed again next time.
     */
    fun updateAnchor(layoutCoordinates: r1.q_2) {
        when (case) {
            0 -> {
                val clickFeedbackState = recv as ClickFeedbackState
                if (clickFeedbackState.anchorX == 0.0f) {
                    // P() is a packed Long whose upper 32 bits are read as an Int left edge; for
                    // example, 100 shl 32 or 7 gives left 100.
                    val left = (layoutCoordinates.P() shr 32).toInt().toFloat()
                    clickFeedbackState.anchorX = (ctx as l2.b_2).w(3) + left
                }
            }
            else -> {
                val shimmerState = recv as ShimmerState
                if (shimmerState.anchorX == 0.0f) {
                    val left = (layoutCoordinates.P() shr 32).toInt().toFloat()
                    shimmerState.anchorX = (ctx as l2.b_2).w(40) + left
                }
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        return when (case) {
            0 -> {
                updateAnchor(p1 as r1.q_2)
                Unit
            }
            1 -> {
                updateAnchor(p1 as r1.q_2)
                Unit
            }
            2 -> {
                // The controller call is skipped when recv is null, but c1.e_2.a runs either way.
                val keyboardController = recv as m2_2?
                if (keyboardController != null) {
                    (keyboardController as o1_2).a()
                }
                c1.e_2.a(ctx as c1.e_2?)
                Unit
            }
            3 -> {
                // The text is stored in recv before the ctx callback runs, so the callback already
                // sees the new value.
                val text = p1 as String
                (recv as m0.c1_2).setValue(text)
                (ctx as () -> Any?).invoke()
                Unit
            }
            4 -> {
                val lazyColumn = p1 as b0.z_2
                val categories = recv as List<*>
                val count = categories.size
                // The item count is the list size, so an empty list gives zero items; keys and
                // ListItemLambda case 9 are built from the same list, with actions possibly null.
                val key = u.v_2(12, categories)
                val actions = ctx as CategoryActions?
                val itemContent = ListItemLambda(categories, 9, actions)
                b0.z_2.b(lazyColumn, count, key, u0.b_2(itemContent, true, 1213528810), 4)
                Unit
            }
            5 -> {
                val name = p1 as e30.f_2
                val property = recv as s0_2
                // A matching property name gives z_2.b(property); otherwise the result is k0_2.Y
                // over o_2.w(scope, name) and the candidates, with scope possibly null.
                if (property.getName() == name) {
                    z_2.b(property)
                } else {
                    val scope = ctx as o_2?
                    val candidates = o_2.v(scope, name)
                    k0_2.Y(o_2.w(scope, name), candidates)
                }
            }
            // Cases 6 and 11 share findClassDescriptor, which branches on case again: 6 searches
            // the scope sources and 11 searches members.G.
            6 -> findClassDescriptor(p1 as e30.f_2)
            7 -> {
                var result: Any? = null
                // Case 7 first finds kotlinClass, by loading the request's Java class by name when
                // one is given or by classId otherwise. It then picks a lookup outcome and falls
                // back to a Java class only for the default outcome.
                val request = p1 as s20.r_2
                val scope = recv as s20.v_2
                val packageName = scope.o.J
                val requestedName = request.a
                val classId = e30.b_2(packageName, requestedName)
                val outerContext = scope.b
                var javaClass: v20.g_2? = request.b
                val kotlinClass: w_2?
                if (javaClass != null) {
                    val finder = ((ctx as androidx.fragment.app.g_2).s as r20.a_2).c
                    val reflectFinder = finder as l20.d_2
                    val className = (javaClass as m20.p_2).c().b()
                    val loadedClass = w6.k0_2.o1(reflectFinder.a, className)
                    if (loadedClass != null) {
                        val reflectClass = f10.b_2.e(loadedClass)
                        kotlinClass = if (reflectClass != null) w_2(reflectClass) else null
                    } else {
                        kotlinClass = null
                    }
                } else {
                    val finder = ((ctx as androidx.fragment.app.g_2).s as r20.a_2).c
                    kotlinClass = (finder as l20.d_2).a(classId, d30.g_2.g)
                }
                val binaryClass = kotlinClass?.g
                val binaryClassId = if (binaryClass != null) (binaryClass as l20.c_2).a() else null
                // && binds tighter than ||, so the lookup goes on when there is no binary id or
                // when both j() and c are false; otherwise the result stays null.
                if (binaryClassId == null || !binaryClassId.j() && !binaryClassId.c) {
                    // s20.t.b is the fallback and stays when no binary class was found. A CLASS
                    // kind replaces it with s_2 only when class data and a descriptor are found,
                    // and any other kind gives s20.u_2.b.
                    var lookup: Any = s20.t.b
                    if (binaryClass != null) {
                        val reflectClass = binaryClass as l20.c_2
                        if ((reflectClass.b.e as y20.a_2) == y20.a_2.CLASS) {
                            val resolver = (outerContext.s as r20.a_2).d
                            val classData = resolver.g(binaryClass)
                            val descriptor: g20.g_2? = if (classData == null) {
                                null
                            } else {
                                val components = resolver.c()
                                val ownerId = reflectClass.a()
                                components.t.a(ownerId, classData)
                            }
                            if (descriptor != null) {
                                lookup = s_2(descriptor)
                            }
                        } else {
                            lookup = s20.u_2.b
                        }
                    }
                    // s_2 yields its descriptor, u_2 yields null, t tries the Java class, and any
                    // other outcome throws d10.m_2.
                    if (lookup is s_2) {
                        result = lookup.b
                    } else if (lookup !is s20.u_2) {
                        if (lookup !is s20.t) {
                            throw d10.m_2()
                        }
                        if (javaClass == null) {
                            javaClass = ((ctx as androidx.fragment.app.g_2).s as r20.a_2).b.a(r_2(classId, null, 4))
                        }
                        val fqName = if (javaClass != null) (javaClass as m20.p_2).c() else null
                        // The Java class is accepted only when d() is false for its name and its
                        // parent e() equals the scope owner's J; otherwise the result stays null.
                        if (fqName != null && !fqName.d()) {
                            val parent = fqName.e()
                            val ownerClass = scope.o
                            if (parent == ownerClass.J) {
                                val context = ctx as androidx.fragment.app.g_2
                                result = s20.i_2(context, ownerClass, javaClass, null)
                            }
                        }
                    }
                }
                result
            }
            8 -> {
                // Case 8 returns the entry stored at index in qualifiers.a when present. Otherwise
                // it returns defaults[index] when 0 <= index <= e10.x_2.t(defaults), and w20.c_2.e
                // for anything else, so a negative index never reads defaults.
                val index = (p1 as Number).toInt()
                val qualifiers = recv as w20.s_2?
                if (qualifiers != null) {
                    val byIndex = qualifiers.a
                    if (byIndex != null) {
                        val found = byIndex.get(index) as w20.c_2?
                        if (found != null) {
                            return found
                        }
                    }
                }
                val defaults = ctx as Array<w20.c_2>?
                if (index >= 0 && index <= e10.x_2.t(defaults)) {
                    defaults!![index]
                } else {
                    w20.c_2.e
                }
            }
            // Case 9 returns true at once for an s20.f_2 whose g is set or whose scope.d is
            // TYPE_PARAMETER_BOUNDS. Otherwise it is true only when type is non-null, passes
            // d20.l_2.G, and the annotation from resolver.d lists TYPE among its targets.
            9 -> {
                var isNullable = false
                val scope = recv as w20.q_2
                val type = (ctx as w20.a_2).a
                val annotated = p1 as h20.c_2
                if (annotated is q20.g_2) {
                    annotated.c()
                }
                val context = scope.c
                if (annotated is s20.f_2) {
                    if (annotated.g) {
                        return true
                    }
                    if (scope.d == o20.c_2.TYPE_PARAMETER_BOUNDS) {
                        return true
                    }
                }
                if (type != null && d20.l_2.G(type as v30.z_2)) {
                    val resolver = (context.s as r20.a_2).q
                    val qualifierAnnotation = resolver.d(annotated, d20.p_2.t)
                    // the annotation applies when one of its targets is TYPE
                    val targetsType = qualifierAnnotation != null &&
                        resolver.a(qualifierAnnotation, false).any { it == "TYPE" }
                    if (targetsType) {
                        isNullable = true
                    }
                }
                isNullable
            }
            10 -> {
                var result: Any? = null
                val typeAndDefaults = p1 as w20.a_2
                val scope = recv as w20.q_2
                val restricted = scope.e
                val type = typeAndDefaults.a
                // Case 10 goes on only when type is non-null and either scope.e is false or
                // Y(type) is false; a restricted scope with Y true gives null.
                if ((!restricted || !(type != null && (ctx as y30.k_2).Y(type))) && type != null) {
                    val typeSystem = ctx as y30.k_2
                    val constructor = typeSystem.L(type)
                    if (constructor != null) {
                        val parameters = typeSystem.P(constructor)
                        if (parameters != null) {
                            val parameterList = parameters as Iterable<*>
                            val arguments = typeSystem.z(type) as Iterable<*>
                            val parameterIterator = parameterList.iterator()
                            val argumentIterator = arguments.iterator()
                            // Capacity is the smaller of the two e10.b0_2.m results, because the
                            // loop below stops at the shorter sequence.
                            val capacity = Math.min(e10.b0_2.m(parameterList, 10), e10.b0_2.m(arguments, 10))
                            val children = ArrayList<Any>(capacity)
                            // Parameters and arguments pair by position: 2 parameters with 3
                            // arguments build 2 children, and the extra argument is ignored.
                            while (parameterIterator.hasNext() && argumentIterator.hasNext()) {
                                val next = parameterIterator.next()
                                val argument = argumentIterator.next() as b1_2
                                val parameter = next as y30.j_2
                                val isStar = typeSystem.k(argument)
                                val defaultQualifiers = typeAndDefaults.b
                                // An argument for which k is true gets a child with no type that
                                // keeps the parent qualifiers. Other arguments merge the parent
                                // qualifiers with their own type's annotations through resolver.b.
                                val child = if (isStar) {
                                    w20.a_2(null, defaultQualifiers, parameter)
                                } else {
                                    val argumentType = typeSystem.f(argument)
                                    val resolver = (scope.c.s as r20.a_2).q
                                    val qualifiers = resolver.b(defaultQualifiers, argumentType.getAnnotations())
                                    w20.a_2(argumentType, qualifiers, parameter)
                                }
                                children.add(child)
                            }
                            // The result is null without a constructor or parameter list, and an
                            // empty list when nothing pairs.
                            result = children
                        }
                    }
                }
                result
            }
            11 -> findClassDescriptor(p1 as e30.f_2)
            // Case 12 and every unmatched case both reach handleError, which picks its own branch
            // by case.
            12 -> {
                handleError(p1 as Throwable?)
                Unit
            }
            else -> {
                handleError(p1 as Throwable?)
                Unit
            }
        }
    }
}
