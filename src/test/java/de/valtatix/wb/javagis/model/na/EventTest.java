/*
 * Subscribes to the event topic over JMS before any change, runs a fixed sequence of version and
 * element changes, and checks that events arrive in exactly that order. Each event must carry
 * source "Modell" and the key of the version that was changed. Each event is reduced to "code
 * table id" text, so a version-level event reads with table -1 and id null.
 */
package de.valtatix.wb.javagis.model.na;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import de.valtatix.wb.javagis.model.BasePointTransfer;
import de.valtatix.wb.javagis.model.GisInterfaceTableModel;

import ejb.event.EJBEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicSubscriber;

import org.junit.Test;

public class EventTest {

	@Test
	public void changesReachATopicSubscriberInOrder() throws Exception {
		VersionSessionBean versions = ModelServer.versions();
		Topic topic = (Topic) ModelServer.lookup("openejb:Resource/EventTopic");
		TopicConnectionFactory factory = (TopicConnectionFactory) ModelServer.lookup("openejb:Resource/EventTopicConnectionFactory");
		TopicConnection connection = factory.createTopicConnection();
		try {
			TopicSubscriber subscriber = connection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE).createSubscriber(topic);
			connection.start();

			// This version is created with the last argument false. Any event from it would carry
			// its key and fail the version-key check below, so it must publish nothing.
			Object quiet = versions.createVersion("p", "quiet", "s", "d", "h", false);
			Object vId = versions.createVersion("p", "events", "s", "d", "h");
			Object node = versions.objectCreate(3, vId);
			Object next = versions.objectCreate(3, vId);
			versions.elementSetBasePoint(3, node, new BasePointTransfer(1, 2));
			versions.elementSetSimpleProperty(3, node, 0, new Integer(3));
			Object relation = versions.createRelation(6, vId, "node", node, "node", next);
			Object channel = versions.objectCreate(1, vId);
			// Storing an unchanged vector set still publishes an event, code 8.
			versions.elementSetVectorSet(1, channel, 0, (GisInterfaceTableModel) versions.elementGetVectorSet(1, channel, 0));
			// The relation is removed first, so removing node afterwards yields only node's own
			// event, code 2.
			versions.removeElement(14, relation);
			versions.removeElement(3, node);
			versions.renameVersion(vId, "p", "renamed", "s", "d", "h");

			List expected = Arrays.asList(new String[] {
					"10 -1 null", "1 3 " + node, "1 3 " + next, "3 3 " + node, "7 3 " + node, "4 14 " + relation,
					"1 1 " + channel, "8 1 " + channel, "5 14 " + relation, "2 3 " + node, "11 -1 null"});
			List received = new ArrayList();
			while (received.size() < expected.size()) {
				// receive waits up to 10 s. On timeout it returns null and the cast call throws,
				// so a missing event fails the test instead of hanging.
				EJBEvent event = (EJBEvent) ((ObjectMessage) subscriber.receive(10000)).getObject();
				assertEquals("Modell", event.getSource());
				assertEquals(vId, event.getVersionKey());
				received.add(event.getEventCode() + " " + event.getElementTable() + " " + event.getElementId());
			}
			assertEquals(expected, received);
			// After the expected events, no further event may arrive within half a second.
			assertNull(subscriber.receive(500));
			assertEquals("quiet", versions.getVersionName(quiet));
		} finally {
			// Closing the connection in finally also closes the session and subscriber made from
			// it.
			connection.close();
		}
	}
}
