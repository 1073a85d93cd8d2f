package listeners

/** Runs an action once on a view's first global layout: the same job as [TouchFeedbackListener]. */
typealias GlobalLayoutCallback = TouchFeedbackListener
