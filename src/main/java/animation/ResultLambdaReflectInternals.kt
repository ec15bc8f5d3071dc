// Library-internal kinds 7 to 9 of the merged ResultLambda (kotlin-reflect: the classifier of a
// type), moved here verbatim; kept out of the build. No code of the app reaches these kinds.
package animation

    /**
     * Throws if args is null or empty.
     */
    fun firstArgValue(): x10.e_2 = (this.args!![0] as x10.s_2).f()

            7 -> firstArgValue()

            8 -> firstArgValue()

            9 -> firstArgValue()

