package com.privovik.squire.ribs.home_screen.main.appointments

import com.badoo.mvicore.binder.Connection
import com.badoo.mvicore.binder.using
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

/**
 * Links [pair]'s source to its consumer through [transformer], a mapper written as a plain
 * Function1 in Java (its input and output types are the pair's); outputs mapped to null are dropped.
 */
@Suppress("UNCHECKED_CAST")
fun <Out, In> notify(pair: Pair<ObservableSource<out Out>, Consumer<in In>>, transformer: Function1<*, *>): Connection<Out, In> =
    pair using (transformer as (Out) -> In?)
