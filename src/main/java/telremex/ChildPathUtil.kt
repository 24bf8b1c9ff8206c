/*
 * Builds a child path by appending one segment named name.
 */
package telremex

import gt.PathSegment
import gt.SegmentPath

fun child2(name: String, path: SegmentPath): SegmentPath {
    return path.child(PathSegment.of(name))
}
