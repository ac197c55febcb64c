package mars.nomad.com.dowhatuser_common.callback

/**
 * Handed to push actions together with the push, so an action can follow the screen it opens.
 */
interface IDFragLifecycleCallback
