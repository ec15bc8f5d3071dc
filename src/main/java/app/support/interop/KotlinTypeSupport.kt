/*
 * Works on type and descriptor objects: it builds method signature strings, looks up package
 * fragments, unwraps upper and lower bounds, builds and takes apart function types, computes JVM
 * internal names and maps whole types. The function-type helpers share one argument layout:
 * context receivers first, then an optional receiver, then value parameters, and the return type
 * last. createFunctionType builds that list and records the context count and receiver presence as
 * annotations. The getters slice the list back using those annotations. mapType recurses through
 * itself, createFunctionType and computeInternalName, passing class and primitive results to
 * writeGenericType; the object keeps no state.
 */
package app.support.interop

import g20.a1_2
import g20.i0_2
import g20.m0_2
import g20.p0_2
import g20.q0_2
import o20.j0_2
import o20.l0_2
import v30.c0_2
import v30.z_2
import java.util.ArrayDeque
import java.lang.reflect.Method

/**
 * Kotlin type-mapping helpers (function types, flexible types, JVM names and signatures) that
 * were kept beside ComposeSupport's helpers.
 */
object KotlinTypeSupport {
    /**
     * The result is the method name, then the parenthesised, separator-free concatenation of
     * hz.g_2.T applied to each parameter type, then m20.c_2.b of the return type. For example, a
     * method run with two parameters gives "run(" + T(p1) + T(p2) + ")" + b(ret).
     */
    fun getMethodSignature(method: Method): String {
        val parameters = method.parameterTypes.joinToString(separator = "", prefix = "(", postfix = ")", transform = hz.g_2.T)
        return method.name + parameters + m20.c_2.b(method.returnType)
    }

    /**
     * Appends to the caller's list and never clears it. An m0_2 provider fills the list itself
     * through c; any other provider's a(fqName) result is added whole.
     */
    fun collectPackageFragmentsOptimizedIfPossible(provider: i0_2, fqName: e30.c_2, packageFragments: ArrayList<Any?>) {
        if (provider is m0_2) {
            provider.c(fqName, packageFragments)
        } else {
            @Suppress("UNCHECKED_CAST")
            packageFragments.addAll(provider.a(fqName) as Collection<Any?>)
        }
    }

    /**
     * An m0_2 provider answers directly through b. Any other provider has its whole fragment list
     * built first, only to test whether it is empty.
     */
    fun isEmpty(provider: i0_2, fqName: e30.c_2): Boolean {
        return if (provider is m0_2) provider.b(fqName) else packageFragments(provider, fqName).isEmpty()
    }

    /**
     * Returns a new list on each call, so callers may keep or change it.
     */
    fun packageFragments(provider: i0_2, fqName: e30.c_2): ArrayList<Any?> {
        val packageFragments = ArrayList<Any?>()
        collectPackageFragmentsOptimizedIfPossible(provider, fqName, packageFragments)
        return packageFragments
    }

    /**
     * Pairs with lowerIfFlexible: a v30.t gives its H here and its G there. A c0_2 comes back
     * unchanged from both, and any other unwrapped kind throws.
     */
    fun upperIfFlexible(type: z_2): c0_2 {
        return when (val unwrapped = type.C0()) {
            is v30.t -> unwrapped.H
            is c0_2 -> unwrapped
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun lowerIfFlexible(type: z_2): c0_2 {
        return when (val unwrapped = type.C0()) {
            is v30.t -> unwrapped.G
            is c0_2 -> unwrapped
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * A plain cast that throws ClassCastException for anything but a v30.t; isFlexible tests the
     * same condition first.
     */
    fun asFlexibleType(type: z_2): v30.t = type.C0() as v30.t

    /**
     * Unlike asFlexibleType, failure throws IllegalStateException with the type in the message.
     */
    fun asSimpleType(type: z_2): c0_2 {
        return type.C0() as? c0_2 ?: throw IllegalStateException("This is should be simple type: $type")
    }

    fun isFlexible(type: z_2): Boolean = type.C0() is v30.t

    /**
     * Builds a slash-separated internal name; typeMappingConfiguration is only handed down through
     * the recursion.
     */
    fun computeInternalName(klass: g20.g_2, typeMappingConfiguration: x20.h0_2): String {
        val container = klass.m_4()
        var name = klass.name
        // A missing name, or one whose G flag is set, is replaced by e30.h_2.c, so an identifier
        // is always produced.
        if (name == null || name.G) {
            name = e30.h_2.c
        }
        val identifier = name.c()
        // A top-level class joins its package path, with dots turned to slashes, to its
        // identifier. For package "a.b" and identifier "C" this gives "a/b/C". When fqName.d()
        // holds, the bare identifier is returned.
        if (container is g20.h0_2) {
            val fqName = (container as j20.i0_2).J
            return if (!fqName.d()) fqName.b().replace('.', '/') + "/" + identifier else identifier
        }
        // Any container that is neither g20.h0_2 nor g20.g_2 throws here.
        val containerClass = container as? g20.g_2
            ?: throw IllegalArgumentException("Unexpected container: $container for $klass")
        // A nested class recurses into its container and adds "$", so Inner inside a/b/Outer gives
        // "a/b/Outer$Inner".
        return computeInternalName(containerClass, typeMappingConfiguration) + "\$" + identifier
    }

    /**
     * Reads the count that createFunctionType stores under d20.p_2.q with key d20.q_2.e. It
     * returns 0 when the annotation is absent.
     */
    fun contextFunctionTypeParamsCount(type: z_2): Int {
        val annotation = type.annotations.g(d20.p_2.q) ?: return 0
        val count = v30.v0_2.f(d20.q_2.e, annotation.b()) as j30.j_2
        return (count.a as Number).toInt()
    }

    fun createFunctionType(
        builtIns: d20.l_2,
        annotations: h20.h_2,
        receiverType: z_2?,
        contextReceiverTypes: List<z_2>,
        parameterTypes: List<z_2>,
        returnType: z_2,
        suspendFunction: Boolean,
    ): c0_2 {
        // Capacity covers every argument plus one for the return type. For 1 context receiver, a
        // receiver and 2 parameters this is 5.
        val arguments = ArrayList<Any?>(contextReceiverTypes.size + parameterTypes.size + (if (receiverType != null) 1 else 0) + 1)
        arguments.addAll(contextReceiverTypes.map { bz.c_2.s(it) })
        // e7.a_2.c gets the receiver's projection, or null, after the context receivers and before
        // the value parameters.
        e7.a_2.c(if (receiverType != null) bz.c_2.s(receiverType) else null, arguments)
        parameterTypes.forEachIndexed { _, type ->
            arguments.add(bz.c_2.s(type))
        }
        arguments.add(bz.c_2.s(returnType))
        // The count leaves out the return type. The example above gives 4, so the descriptor is
        // builtIns.k("Function4"), or builtIns.w(4) for a suspend type; the !! throws if it is
        // null.
        val parameterCount = contextReceiverTypes.size + parameterTypes.size + (if (receiverType == null) 0 else 1)
        val classDescriptor = (if (suspendFunction) builtIns.w(parameterCount) else builtIns.k("Function$parameterCount"))!!
        var typeAnnotations = annotations
        // The extension annotation d20.p_2.p is added only when missing;
        // getReceiverTypeFromFunctionType and getValueParameterTypesFromFunctionType rely on it.
        if (receiverType != null) {
            val extensionFqName = d20.p_2.p
            if (!typeAnnotations.r(extensionFqName)) {
                val annotationList = e10.k0_2.X(typeAnnotations, h20.j_2(builtIns, extensionFqName, emptyMap<Any?, Any?>()))
                typeAnnotations = if (annotationList.isEmpty()) i6.a_2.K else h20.i_2(0, annotationList)
            }
        }
        // An existing context annotation is kept as it is, so its stored count is not updated to
        // contextReceiversCount.
        if (contextReceiverTypes.isNotEmpty()) {
            val contextReceiversCount = contextReceiverTypes.size
            val contextFqName = d20.p_2.q
            typeAnnotations = if (typeAnnotations.r(contextFqName)) {
                typeAnnotations
            } else {
                val annotationList = e10.k0_2.X(
                    typeAnnotations,
                    h20.j_2(builtIns, contextFqName, mapOf(d20.q_2.e to j30.j_2(contextReceiversCount))),
                )
                if (annotationList.isEmpty()) i6.a_2.K else h20.i_2(0, annotationList)
            }
        }
        return l6.f_2.l(v30.u_2.k0(typeAnnotations), classDescriptor, arguments)
    }

    /**
     * Returns null when the d20.p_2.r annotation is absent, when it has other than exactly one
     * value, or when that value is not a j30.v_2. It also returns null when the string fails
     * e30.f_2.f.
     */
    fun extractParameterNameFromFunctionTypeArgument(type: z_2): e30.f_2? {
        val annotation = type.annotations.g(d20.p_2.r) ?: return null
        val value = annotation.b().values.singleOrNull() as? j30.v_2
        val name = (value?.a as String?)?.takeIf { e30.f_2.f(it) } ?: return null
        return e30.f_2.e(name)
    }

    /**
     * Unwraps t40.m1_2 layers recursively until an r40.b_2 gives its class; any other descriptor
     * gives null.
     */
    fun capturedKClass(descriptor: r40.g_2): x10.d_2? {
        return when (descriptor) {
            is r40.b_2 -> descriptor.b
            is t40.m1_2 -> capturedKClass(descriptor.a)
            else -> null
        }
    }

    /**
     * The package part and the class part are read from the same index of nameResolver.
     */
    fun getClassId(nameResolver: b30.f_2, index: Int): e30.b_2 = e30.b_2.e(nameResolver.b(index), nameResolver.a(index))

    fun getName(nameResolver: b30.f_2, index: Int): e30.f_2 = e30.f_2.d(nameResolver.getString(index))

    /**
     * Context receivers are the first count arguments. With a count of 2, arguments 0 and 1 are
     * unwrapped to their types.
     */
    fun getContextReceiverTypesFromFunctionType(type: z_2): List<z_2> {
        isBuiltinFunctionalType(type)
        val count = contextFunctionTypeParamsCount(type)
        if (count == 0) {
            return emptyList()
        }
        return type.x0().subList(0, count).map { (it as v30.b1_2).type }
    }

    /**
     * Returns null unless the descriptor is a g20.g_2 that passes d20.l_2.L and whose fqName
     * satisfies e() and not d(). Otherwise the kind is looked up by class name within the parent
     * package.
     */
    fun getFunctionTypeKind(descriptor: g20.j_2): e20.k_2? {
        if (descriptor !is g20.g_2) return null
        if (!d20.l_2.L(descriptor)) return null
        val fqName = l30.c_2.h(descriptor)
        if (!fqName.e() || fqName.d()) return null
        val packageFqName = fqName.h().e()
        val className = fqName.g().b()
        return e20.m_2.b.a(className, packageFqName)?.a
    }

    /**
     * A name is produced only when d20.l_2.A accepts the callable and an overridden builtin with a
     * different JVM name exists. A q0_2 original is looked up in o20.j_2.a through its o20.k_2.s
     * override; a j20.s0_2 is looked up by signature in o20.q0_2.j.
     */
    fun getJvmMethodNameIfSpecial(callable: g20.d_2): String? {
        val overridden = if (d20.l_2.A(callable)) getOverriddenBuiltinWithDifferentJvmName(callable) else null
        if (overridden == null) return null
        return when (val original = l30.c_2.k(overridden)) {
            is q0_2 -> {
                d20.l_2.A(original)
                val special = l30.c_2.b(l30.c_2.k(original), o20.k_2.s) ?: return null
                (o20.j_2.a[l30.c_2.g(special)] as e30.f_2?)?.b()
            }
            is j20.s0_2 -> {
                val signature = v30.u_2.r(original)
                val name = if (signature == null) null else o20.q0_2.j[signature] as e30.f_2?
                name?.b()
            }
            else -> null
        }
    }

    /**
     * Two name sets act as a cheap filter before any override search. q0_2 and p0_2 are then
     * searched with j0_2.s, j20.s0_2 with o20.k0_2.s, and other kinds give null.
     */
    fun getOverriddenBuiltinWithDifferentJvmName(callable: g20.d_2): g20.d_2? {
        if (!o20.q0_2.k.contains(callable.name) && !o20.j_2.d.contains(l30.c_2.k(callable).name)) {
            return null
        }
        return when (callable) {
            is q0_2, is p0_2 -> l30.c_2.b(callable, j0_2.s)
            is j20.s0_2 -> l30.c_2.b(callable, o20.k0_2.s)
            else -> null
        }
    }

    /**
     * Tries the different-JVM-name search first; only names accepted by o20.i_2.b fall back to the
     * l0_2.s search.
     */
    fun getOverriddenSpecialBuiltin(callable: g20.d_2): g20.d_2? {
        val overridden = getOverriddenBuiltinWithDifferentJvmName(callable)
        if (overridden != null) return overridden
        if (!o20.i_2.b(callable.name)) return null
        return l30.c_2.b(callable, l0_2.s)
    }

    /**
     * The receiver sits right after the context receivers. With one context receiver it is
     * argument 1, and it is read only when the extension annotation is present.
     */
    fun getReceiverTypeFromFunctionType(type: z_2): z_2? {
        isBuiltinFunctionalType(type)
        if (type.annotations.g(d20.p_2.p) == null) return null
        return (type.x0()[contextFunctionTypeParamsCount(type)] as v30.b1_2).type
    }

    /**
     * The result drops the context receivers, the receiver if annotated, and the last argument
     * (the return type). For 1 context receiver, a receiver, 2 parameters and a return type there
     * are 5 arguments; first is 2, so indices 2 and 3 are returned.
     */
    fun getValueParameterTypesFromFunctionType(type: z_2): List<Any?> {
        isBuiltinFunctionalType(type)
        val arguments = type.x0()
        val first = contextFunctionTypeParamsCount(type) +
            (if (isBuiltinFunctionalType(type) && type.annotations.g(d20.p_2.p) != null) 1 else 0)
        return arguments.subList(first, arguments.size - 1)
    }

    /**
     * Walks the superclass chain from h30.e_2.j and skips q20.c_2 entries. It returns true at the
     * first superclass that has a supertype with the builtin container's constructor and that
     * d20.l_2.A rejects. It returns false when a match is found on an A-accepted class or when the
     * chain ends.
     */
    fun hasRealKotlinSuperClassWithOverrideOf(classDescriptor: g20.g_2, specialCallableDescriptor: g20.d_2): Boolean {
        val builtinContainerDefaultType = (specialCallableDescriptor.m_4() as g20.g_2).h()
        var superClassDescriptor = h30.e_2.j(classDescriptor)
        while (superClassDescriptor != null) {
            if (superClassDescriptor !is q20.c_2) {
                // A superclass whose h() is null throws IllegalArgumentException here rather than
                // being skipped.
                val subtype = superClassDescriptor.h() ?: throw IllegalArgumentException(
                    String.format(
                        "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                        "subtype",
                        "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure",
                        "findCorrespondingSupertype",
                    ),
                )
                // Breadth-first search through the supertypes for one with the builtin container's constructor.
                val queue = ArrayDeque<w30.p_2>()
                var correspondingSupertype: v30.m1_2? = null
                queue.add(w30.p_2(subtype, null))
                val supertypeConstructor = builtinContainerDefaultType.z0()
                // Each queue node links to the node it came from, so a match keeps the path back
                // to the starting type.
                while (!queue.isEmpty()) {
                    val lastPathNode = queue.poll()
                    var currentSubtype: z_2 = lastPathNode.a
                    val constructor = currentSubtype.z0()
                    // A non-matching type enqueues all of its immediate supertypes, so the search
                    // goes level by level.
                    if (!k6.c_2.j(constructor, supertypeConstructor)) {
                        @Suppress("UNCHECKED_CAST")
                        for (immediateSupertype in constructor.d() as Collection<z_2>) {
                            queue.add(w30.p_2(immediateSupertype, lastPathNode))
                        }
                        continue
                    }
                    // Walks the path back toward the start. At each step the found type is
                    // substituted through that ancestor, using a different substitutor when any
                    // argument is not INVARIANT. Nullability collects along the way: one nullable
                    // ancestor makes the result nullable.
                    var isAnyMarkedNullable = currentSubtype.A0()
                    var currentPathNode = lastPathNode.b
                    while (currentPathNode != null) {
                        val currentType = currentPathNode.a
                        @Suppress("UNCHECKED_CAST")
                        val hasProjections = (currentType.x0() as Iterable<v30.b1_2>).any { it.b() != v30.n1_2.INVARIANT }
                        currentSubtype = if (hasProjections) {
                            w6.k0_2.i(h1_2.e(f50.l_2.F(y0_2.b.b(currentType))).i(currentSubtype, v30.n1_2.INVARIANT)).b as z_2
                        } else {
                            h1_2.e(y0_2.b.b(currentType)).i(currentSubtype, v30.n1_2.INVARIANT)
                        }
                        isAnyMarkedNullable = isAnyMarkedNullable || currentType.A0()
                        currentPathNode = currentPathNode.b
                    }
                    val substitutedConstructor = currentSubtype.z0()
                    // After substitution the constructor must still match; if not, an
                    // AssertionError reports both constructors.
                    if (!k6.c_2.j(substitutedConstructor, supertypeConstructor)) {
                        throw AssertionError(
                            "Type constructors should be equals!\nsubstitutedSuperType: " + ez.d_2.P0(substitutedConstructor) +
                                ", \n\nsupertype: " + ez.d_2.P0(supertypeConstructor) + " \n" +
                                k6.c_2.j(substitutedConstructor, supertypeConstructor),
                        )
                    }
                    correspondingSupertype = v30.k1_2.i(currentSubtype, isAnyMarkedNullable)
                    break
                }
                if (correspondingSupertype != null) {
                    return !d20.l_2.A(superClassDescriptor)
                }
            }
            superClassDescriptor = h30.e_2.j(superClassDescriptor)
        }
        return false
    }

    /**
     * Each lookup that returns null counts as accessible. An x10.k_2 property must also pass the
     * check on e(), besides the property itself and y().
     */
    fun isAccessibleForReflection(property: a20.y0_2): Boolean {
        if (property is x10.k_2) {
            return (f50.l_2.o(property)?.isAccessible ?: true) &&
                (f50.l_2.p(property.y())?.isAccessible ?: true) &&
                (f50.l_2.p(property.e())?.isAccessible ?: true)
        }
        return (f50.l_2.o(property)?.isAccessible ?: true) &&
            (f50.l_2.p(property.y())?.isAccessible ?: true)
    }

    /**
     * Accepts both kinds e20.g_2.c and e20.j_2.c; isSuspendFunctionType accepts only e20.j_2.c.
     */
    fun isBuiltinFunctionalType(type: z_2): Boolean {
        val descriptor = type.z0().c() ?: return false
        val kind = getFunctionTypeKind(descriptor)
        return kind == e20.g_2.c || kind == e20.j_2.c
    }

    fun isSuspendFunctionType(type: z_2): Boolean {
        val descriptor = type.z0().c()
        return (if (descriptor != null) getFunctionTypeKind(descriptor) else null) == e20.j_2.c
    }

    /**
     * Keeps the original order and drops null scopes and o30.l_2.b.
     */
    fun compact(scopes: ArrayList<Any?>): c40.f_2 {
        val result = c40.f_2()
        for (scope in scopes) {
            val memberScope = scope as o30.m_2?
            if (memberScope != null && memberScope != o30.l_2.b) {
                result.add(scope)
            }
        }
        return result
    }

    fun mapType(kotlinType: z_2, mode: x20.i0_2, writeGenericType: q10.l_2): Any {
        val typeMappingConfiguration = r6.c_2.N
        // A suspend function type is rewritten as a non-suspend function type and mapped again.
        // Its parameters are combined with a continuation type built over the original return type
        // by e10.k0_2.Z. Its return type becomes builtIns.p(), and G0_2 carries over the original
        // A0() flag.
        if (isSuspendFunctionType(kotlinType)) {
            isSuspendFunctionType(kotlinType)
            val builtIns = bz.c_2.R(kotlinType)
            val annotations = kotlinType.annotations
            val receiverType = getReceiverTypeFromFunctionType(kotlinType)
            val contextReceiverTypes = getContextReceiverTypesFromFunctionType(kotlinType)
            val parameterTypes = getValueParameterTypesFromFunctionType(kotlinType).map { (it as v30.b1_2).type }
            val continuationAttributes = v30.p0_2.H
            val continuationConstructor = d20.r_2.a.f()
            isBuiltinFunctionalType(kotlinType)
            val returnType = (kotlinType.x0().last() as v30.b1_2).type
            val continuationType = l6.f_2.m(
                continuationAttributes,
                continuationConstructor,
                listOf(bz.c_2.s(returnType)),
                false,
                null,
            )
            val allParameterTypes = e10.k0_2.Z(continuationType, parameterTypes)
            val nullableAnyType = bz.c_2.R(kotlinType).p()
            val functionType = createFunctionType(
                builtIns,
                annotations,
                receiverType,
                contextReceiverTypes,
                allParameterTypes,
                nullableAnyType,
                false,
            ).G0_2(kotlinType.A0())
            return mapType(functionType, mode, writeGenericType)
        }
        // Takes C0 if present, otherwise b2 of B0; the last fallback repeats C0 with !!, which
        // throws when both are missing.
        val simpleType = ez.d_2.C0(kotlinType)
            ?: ez.d_2.B0(kotlinType)?.let { ez.d_2.b2(it) }
            ?: ez.d_2.C0(kotlinType)!!
        val typeConstructor = ez.d_2.u2(simpleType)
        var mapped: Any? = null
        if (ez.d_2.E1(typeConstructor)) {
            val primitiveType = ez.d_2.q1(typeConstructor)
            if (primitiveType != null) {
                // The primitive's ordinal selects one of eight x20.v_2 constants in declaration
                // order; any other ordinal throws.
                val jvmType = when (primitiveType.ordinal) {
                    0 -> x20.v_2.a
                    1 -> x20.v_2.b
                    2 -> x20.v_2.c
                    3 -> x20.v_2.d
                    4 -> x20.v_2.e
                    5 -> x20.v_2.f
                    6 -> x20.v_2.g
                    7 -> x20.v_2.h
                    else -> throw NoWhenBranchMatchedException()
                }
                // Nullable when the type itself is nullable or w1 finds the o20.d0_2.p annotation;
                // the flag goes into the mapped result.
                val isNullable = ez.d_2.R1(kotlinType) || ez.d_2.w1(kotlinType, o20.d0_2.p)
                mapped = w6.k0_2.l(jvmType, isNullable)
            } else {
                val arrayType = ez.d_2.p1(typeConstructor)
                if (arrayType != null) {
                    // An array primitive missing from m30.c_2.T throws NullPointerException after
                    // m30.c_2.a(4).
                    val descriptor = m30.c_2.T[arrayType] as m30.c_2?
                    if (descriptor == null) {
                        m30.c_2.a(4)
                        throw NullPointerException()
                    }
                    mapped = o6.a_2.B("[" + descriptor.c())
                } else if (ez.d_2.X1(typeConstructor)) {
                    val classId = f20.d_2.g(ez.d_2.h1(typeConstructor))
                    if (classId != null) {
                        // Without mode.g, class ids listed in f20.d_2.n stay unmapped and go on to
                        // the general paths below.
                        if (!mode.g) {
                            @Suppress("UNCHECKED_CAST")
                            val isMutableCollection = (f20.d_2.n as Iterable<f20.c_2>).any { it.a == classId }
                            if (!isMutableCollection) {
                                mapped = o6.a_2.D(m30.b_2.b(classId).e())
                            }
                        } else {
                            mapped = o6.a_2.D(m30.b_2.b(classId).e())
                        }
                    }
                }
            }
        }
        // Each result found above is boxed according to mode.a, reported to writeGenericType and
        // returned.
        if (mapped != null) {
            val boxed = w6.k0_2.l(mapped, mode.a)
            writeGenericType.c(kotlinType, boxed, mode)
            return boxed
        }
        val constructor = kotlinType.z0()
        // A v30.y_2 constructor is mapped through its alternative a. Without one, an
        // AssertionError lists the types in b.
        if (constructor is v30.y_2) {
            val alternative = constructor.a ?: throw AssertionError(
                "There should be no intersection type in existing descriptors, but found: " + constructor.b.joinToString(),
            )
            return mapType(bz.c_2.n0(alternative), mode, writeGenericType)
        }
        val descriptor = constructor.c() ?: throw UnsupportedOperationException("no descriptor for type constructor of $kotlinType")
        // x30.m_2.f descriptors map to "error/NonExistentClass" and are not reported to
        // writeGenericType.
        if (x30.m_2.f(descriptor)) {
            val errorType = o6.a_2.D("error/NonExistentClass")
            descriptor as g20.g_2
            return errorType
        }
        val isClass = descriptor is g20.g_2
        val isForAnnotationParameter = mode.c
        // A d20.l_2.z array needs exactly one type argument. An IN_VARIANCE element maps to
        // java/lang/Object; otherwise the element is mapped with mode.i, mode.h or mode.f, chosen
        // by the variance ordinal, or with mode itself when that entry is null. Annotation
        // parameters always keep mode.
        if (isClass && d20.l_2.z(kotlinType)) {
            if (kotlinType.x0().size != 1) {
                throw UnsupportedOperationException("arrays must have one type argument")
            }
            val memberProjection = kotlinType.x0()[0] as v30.b1_2
            val memberType = memberProjection.type
            val arrayElementType = if (memberProjection.b() == v30.n1_2.IN_VARIANCE) {
                o6.a_2.D("java/lang/Object")
            } else {
                val variance = memberProjection.b()
                val elementMode = if (!isForAnnotationParameter) {
                    when (variance.ordinal) {
                        0 -> mode.i ?: mode
                        1 -> mode.h ?: mode
                        else -> mode.f ?: mode
                    }
                } else {
                    mode
                }
                mapType(memberType, elementMode, writeGenericType)
            }
            return o6.a_2.B("[" + o6.a_2.Q(arrayElementType as x20.v_2))
        }
        if (isClass) {
            // Unless mode.b is set, an h30.i_2.b class whose w6.k0_2.y expansion is non-null is
            // mapped again. The copy of mode used has its second argument true and its tenth
            // false.
            if (h30.i_2.b(descriptor) && !mode.b) {
                val expandedType = w6.k0_2.y(kotlinType, HashSet<Any?>()) as z_2?
                if (expandedType != null) {
                    return mapType(
                        expandedType,
                        x20.i0_2(mode.a, true, mode.c, mode.d, mode.e, mode.f, mode.g, mode.h, mode.i, false, 512),
                        writeGenericType,
                    )
                }
            }
            // For annotation parameters, a class that d20.l_2.c matches against d20.p_2.P maps to
            // java/lang/Class.
            if (isForAnnotationParameter && d20.l_2.c(descriptor as g20.g_2, d20.p_2.P)) {
                val classType = o6.a_2.D("java/lang/Class")
                writeGenericType.c(kotlinType, classType, mode)
                return classType
            }
            var classDescriptor = descriptor as g20.g_2
            classDescriptor.a()
            // An enum entry takes its name from the class that contains it.
            if (classDescriptor.b() == g20.h_2.ENUM_ENTRY) {
                classDescriptor = classDescriptor.m_4() as g20.g_2
            }
            val classType = o6.a_2.D(computeInternalName(classDescriptor.a(), typeMappingConfiguration))
            writeGenericType.c(kotlinType, classType, mode)
            return classType
        }
        // A g20.b1_2 maps to its bz.c_2.W upper bound, made nullable with i0 when A0() holds. The
        // recursion reports to c40.c_2.s instead of writeGenericType.
        if (descriptor is g20.b1_2) {
            val upperBound = bz.c_2.W(descriptor)
            return mapType(if (kotlinType.A0()) bz.c_2.i0(upperBound) else upperBound, mode, c40.c_2.s)
        }
        // Any remaining descriptor must be an a1_2 with mode.j set; it is mapped through x0() of
        // its t30.t form.
        if (descriptor !is a1_2 || !mode.j) {
            throw UnsupportedOperationException("Unknown type $kotlinType")
        }
        return mapType((descriptor as t30.t).x0(), mode, writeGenericType)
    }

    fun replace(
        type: c0_2,
        newArguments: List<Any?> = type.x0(),
        newAttributes: v30.p0_2 = type.y0(),
    ): c0_2 {
        // With no arguments and the identical attributes, the same instance is returned. With no
        // arguments and new attributes, only H0_2 is applied.
        if (newArguments.isEmpty() && newAttributes === type.y0()) {
            return type
        }
        if (newArguments.isEmpty()) {
            return type.H0_2(newAttributes)
        }
        // An x30.j_2 is rebuilt with its own fields and the new arguments; any other type gets a
        // new one from its constructor and A0() flag.
        if (type is x30.j_2) {
            return x30.j_2(type.G, type.H, type.I, newArguments, type.K, *type.L)
        }
        return l6.f_2.m(newAttributes, type.z0(), newArguments, type.A0(), null)
    }

    fun replace(
        type: z_2,
        newArguments: List<Any?> = type.x0(),
        newAnnotations: h20.h_2 = type.annotations,
        newArgumentsForUpperBound: List<Any?> = newArguments,
    ): z_2 {
        // Rebuilds only when the non-empty arguments are a different list instance or the
        // annotations differ by identity. Because && binds tighter than ||, a new annotation
        // instance alone is enough.
        if (newArguments.isNotEmpty() && newArguments !== type.x0() || newAnnotations !== type.annotations) {
            val attributes = v30.u_2.a0(
                type.y0(),
                if (newAnnotations is h20.l_2 && newAnnotations.isEmpty()) i6.a_2.K else newAnnotations,
            )
            // A v30.t is rebuilt from both bounds: the lower bound takes newArguments and the
            // upper bound takes newArgumentsForUpperBound.
            return when (val unwrapped = type.C0()) {
                is v30.t -> l6.f_2.f(
                    replace(unwrapped.G, newArguments, attributes),
                    replace(unwrapped.H, newArgumentsForUpperBound, attributes),
                )
                is c0_2 -> replace(unwrapped, newArguments, attributes)
                else -> throw NoWhenBranchMatchedException()
            }
        }
        return type
    }

    fun toAttributes(
        usage: v30.i1_2,
        isForAnnotationParameter: Boolean = false,
        isRaw: Boolean = false,
        upperBoundForTypeParameter: j20.k_2? = null,
    ): t20.a_2 {
        // The visited set holds only upperBoundForTypeParameter, or is null when none is given.
        val visitedTypeParameters = if (upperBoundForTypeParameter != null) setOf(upperBoundForTypeParameter) else null
        // isRaw goes before isForAnnotationParameter here, the reverse of this method's parameter
        // order.
        return t20.a_2(usage, isRaw, isForAnnotationParameter, visitedTypeParameters, 34)
    }

}
