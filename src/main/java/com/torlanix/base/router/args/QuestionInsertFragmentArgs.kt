package com.torlanix.base.router.args

/**
 * The arguments class that route definitions in app.router.routes name for their target
 * (argsClass); the route helpers that fill it come in with the target screen.
 */
class QuestionInsertFragmentArgs {
    /** No values: the question form is one page. */
    fun toBundle(): android.os.Bundle = android.os.Bundle()
}
