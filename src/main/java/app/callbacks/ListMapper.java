/*
 * Adapts a Kotlin AnnouncementListMapper into an RxJava Function. apply calls the mapper and casts
 * its result to List, so a non-List result throws inside the stream.
 */
package app.callbacks;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListMapper implements Function {
    public final Function1 mapper;

    public ListMapper(AnnouncementListMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object value) {
        return (List) mapper.invoke(value);
    }
}
