/*
 * Runs ActionLambda kinds 24 to 28 and a fallback branch on the lambda's receiver and argument,
 * casting both to the types each branch expects and returning the result as Any. Kind 24 picks the
 * single function or constructor of a reflected owner whose JVM signature matches. Kind 25 renders
 * an annotation as text. Kinds 26 to 28 build a built-in interface declaration, a built-ins
 * customizer and a type looked up by class id. Any other index rebuilds a lazy class declaration
 * with copied resolver components. The branches use only locals, so no call depends on an earlier
 * one.
 */
package app.scene6

// Kinds 24 to 28 and the final branch of ActionLambda.invoke, moved here unchanged and kept out
// of the build: they are copied kotlin-reflect internals (member lookup by JVM signature,
// annotation toString, built-in class factories, lazy class declarations) that nothing of the app
// constructs an ActionLambda for. ActionLambda keeps kinds 0 to 23.

import builtins.BuiltInClassFactory
import builtins.BuiltInMemberScope
import builtins.BuiltInsCustomizer
import builtins.BuiltInsHolder
import classids.ClassIds
import descriptors.ClassDecl
import descriptors.ClassKind
import descriptors.ConstructorDecl
import descriptors.Declaration
import descriptors.FunctionDecl
import descriptors.Modality
import impl.ClassDeclImpl
import inlining.ValueClasses
import jvmtypes.TypeDescriptors
import lazyclass.LazyClassDecl
import lookup.ClassLookup
import missing.MissingClasses
import names.SimpleName
import providers.BuiltInsSettingsProvider
import reflection.ReflectedFunction
import reflection.ReflectionResolutionError
import reflection.SignatureMapper
import render.Renderers
import resolve.ResolverComponents
import storage.Storage
import text.TextUtils

internal fun ActionLambda.reflectInternals(): Any {
        return when (index) {
            24 -> {
                // The receiver must be a ReflectedFunction and the argument the member name; any
                // other types throw ClassCastException.
                val owner = receiver as ReflectedFunction
                val container = owner.container
                val name = argument as String
                val signature = owner.signature
                val members: Collection<*>
                val candidates = ArrayList<Any?>()
                // The name <init> selects constructors, which are matched by signature alone; any
                // other name first narrows the search to functions with that simple name.
                if (name == "<init>") {
                    members = container.constructors().toList()
                    for (member in members) {
                        val descriptor = member as ConstructorDecl
                        // Primary constructors of value classes map to a constructor-impl
                        // signature returning V; the V is dropped and the class's own type
                        // descriptor appended, so a mapped constructor-impl(I)V is compared as
                        // constructor-impl(I) followed by that descriptor.
                        val sig = if (descriptor.isPrimary) {
                            val location = descriptor.containingDeclaration
                            if (ValueClasses.isValueClass(location)) {
                                val mapped = SignatureMapper.mapSignature(descriptor).asString()
                                // A value-class primary constructor whose mapped signature lacks
                                // either end throws IllegalArgumentException naming the
                                // descriptor.
                                require(mapped.startsWith("constructor-impl", false) && mapped.endsWith(")V", false)) {
                                    "Invalid signature of $descriptor: $mapped"
                                }
                                val withoutReturnType = TextUtils.removeTrailing("V", mapped)
                                // The !! throws when the containing declaration has no class id.
                                val classId = ClassIds.classIdOf(descriptor.containingDeclaration)!!
                                withoutReturnType + TypeDescriptors.descriptorOf(classId.asString())
                            } else {
                                SignatureMapper.mapSignature(descriptor).asString()
                            }
                        } else {
                            SignatureMapper.mapSignature(descriptor).asString()
                        }
                        // Every member whose mapped signature equals the owner's is collected,
                        // with no early exit, so duplicate matches are seen by the check below.
                        if (sig == signature) {
                            candidates.add(member)
                        }
                    }
                } else {
                    members = container.functions(SimpleName.of(name))
                    for (member in members) {
                        if (SignatureMapper.mapSignature(member as FunctionDecl).asString() == signature) {
                            candidates.add(member)
                        }
                    }
                }
                // Zero matches and several matches both fail; the message renders every member
                // that was examined, not just the matches, or says no members found when there
                // were none.
                if (candidates.size != 1) {
                    val error = members.joinToString("\n", transform = Renderers.MEMBER_DESCRIPTION)
                    throw ReflectionResolutionError(
                        "Function '$name' (JVM signature: $signature) not resolved in $container:" +
                            if (error.isEmpty()) " no members found" else "\n$error"
                    )
                }
                // The single match is returned cast to FunctionDecl.
                candidates.single() as FunctionDecl
            }

            // Builds @, the annotation class's canonical name, then its entries rendered by
            // ANNOTATION_ENTRY, joined with commas inside parentheses in the map's iteration
            // order; an empty map still gives ().
            25 -> {
                val target = receiver as Class<*>
                val idk = argument as Map<*, *>
                StringBuilder().apply {
                    append('@')
                    val annotationType = target.canonicalName
                    append(annotationType)
                    idk.entries.joinTo(this, ", ", "(", ")", transform = Renderers.ANNOTATION_ENTRY)
                }.toString()
            }

            26 -> {
                val factory = receiver as BuiltInClassFactory
                val computeContainingDeclaration = factory.computeContainingDeclaration
                val module = factory.module
                // The containing declaration comes from the factory's own function applied to the
                // module, cast to Declaration.
                val containingDeclaration = computeContainingDeclaration(module) as Declaration
                // The module's built-in Any type is the only supertype.
                val supertypes = listOf(module.builtIns().anyType())
                val storage = argument as Storage
                val classDecl = ClassDeclImpl(
                    containingDeclaration,
                    BuiltInClassFactory.NAME,
                    Modality.ABSTRACT,
                    ClassKind.INTERFACE,
                    supertypes,
                    storage
                )
                // initialize runs after construction because the member scope is built around the
                // finished declaration.
                classDecl.initialize(BuiltInMemberScope(storage, classDecl), emptySet(), null)
                classDecl
            }

            27 -> {
                val holder = receiver as BuiltInsHolder
                val builtInsModule = holder.builtInsModule
                val storage = argument as Storage
                // The customizer gets a settings provider built from the same holder with the
                // value 26, and the argument's storage.
                BuiltInsCustomizer(builtInsModule, storage, BuiltInsSettingsProvider(holder, 26))
            }

            28 -> {
                val customizer = receiver as BuiltInsCustomizer
                // settings() is called twice and both reads give the module used for the lookup
                // and for the MissingClasses fallback.
                val module = customizer.settings().module
                val storage = argument as Storage
                val settingsModule = customizer.settings().module
                // Returns the default type of the class found under BuiltInClassFactory.CLASS_ID.
                ClassLookup.findClass(
                    module,
                    BuiltInClassFactory.CLASS_ID,
                    MissingClasses(storage, settingsModule)
                ).defaultType()
            }

            else -> {
                // Every index other than 24 to 28 lands here, so the receiver must be a
                // LazyClassDecl and the argument a ClassDecl, or a ClassCastException follows.
                val classDecl = receiver as LazyClassDecl
                val outerClass = argument as ClassDecl
                val context = classDecl.context
                // The copy below passes the fields in the constructor's parameter order;
                // reordering them would swap fields that share a type.
                val components = context.s as ResolverComponents
                // Fresh components built from the current ones, without the cached value
                val copiedComponents = ResolverComponents(
                    components.storage,
                    components.classFinder,
                    components.binaryClassFinder,
                    components.deserializedResolver,
                    components.signaturePropagator,
                    components.errorReporter,
                    components.resolverCache,
                    components.propertyInitializer,
                    components.samResolver,
                    components.sourceElementFactory,
                    components.moduleClassResolver,
                    components.supertypeLoopChecker,
                    components.lookupTracker,
                    components.module,
                    components.reflectionTypes,
                    components.annotationResolver,
                    components.signatureEnhancement,
                    components.classesTracker,
                    components.settings,
                    components.typeChecker,
                    components.enhancementState,
                    components.moduleResolver
                )
                // The new context pairs the copied components with the old context's G and H
                // unchanged.
                val newContext = androidx.fragment.app.g_2(copiedComponents, context.G, context.H)
                val containingDeclaration = classDecl.containingDeclaration
                // The result keeps the old declaration's containing declaration and source class
                // but takes the argument as its outer class.
                LazyClassDecl(newContext, containingDeclaration, classDecl.sourceClass, outerClass)
            }
        }
}
