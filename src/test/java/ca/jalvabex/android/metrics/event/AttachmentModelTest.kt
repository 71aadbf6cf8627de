/*
 * Checks that an attachment built from a File through createAttachment converts to the file's
 * absolute path and its last name segment.
 */
package ca.jalvabex.android.metrics.event

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test

/** Attachments added to a metrics event through the DSL. */
class AttachmentModelTest {

    @Test
    fun anAttachmentMadeFromAFileReadsThatFileUnderItsOwnName() {
        // java.io.File only holds a path, so nothing need exist there.
        val log = File("/tmp/logs/app.log")
        val attachment = createAttachment { file(log) }.convertAttachment()
        assertEquals(log.absolutePath, attachment?.pathname)
        assertEquals("app.log", attachment?.filename)
    }
}
