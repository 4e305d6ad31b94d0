/*
 * Checks that CompositeData serializes, and how SingleComposite.formatData handles answers that
 * hold no usable data.
 */
package com.calretor.ehscheck.model;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CompositeDataTest {

    @Test
    public void dataWithVersionsAndFlagsSerializes() throws IOException {
        CompositeData data = new CompositeData();
        data.versionData = new CompositeData.CompositeDataVersion();
        data.conformityRequired = Collections.singletonList(new CompositeData.IsNonConformityRequired());
        data.templateVariableChangeAllowed = Collections.singletonList(new CompositeData.IsTemplateVariableChangeAllowed());
        // If any of the nested version or flag objects cannot be serialized, this write throws
        // NotSerializableException, so the test needs no assertion.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(data);
    }

    @Test
    public void answerWithoutTheDataObjectGivesNull() {
        // A body that is not JSON and a body whose data is null both give null.
        assertNull(SingleComposite.formatData("PlaceVersion", "<html>502 Bad Gateway</html>"));
        assertNull(SingleComposite.formatData("PlaceVersion", "{\"is_error\":false,\"data\":null}"));
    }

    @Test
    public void emptyAnswerMergesNothing() {
        // Unlike the cases above, an empty answer still gives an object, and merging its list into
        // fresh data leaves places unset.
        SingleComposite empty = SingleComposite.formatData("PlaceVersion", "");
        CompositeData data = new CompositeData();
        empty.paddingData(data, empty.getList());
        assertNull(data.places);
    }
}
