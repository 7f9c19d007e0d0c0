/*
 * Stand-in for the event helper of the outside ejb.event library, which no registry serves:
 * written from its callers in this module. It publishes each event as an ObjectMessage on the
 * container's topic (META-INF/resources.xml).
 */
package ejb.event;

import javax.jms.JMSException;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicSession;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class EJBEventHelper {

	public static final String CONNECTION_FACTORY = "openejb:Resource/EventTopicConnectionFactory";
	public static final String TOPIC = "openejb:Resource/EventTopic";

	public void fireEvent(EJBEvent event) throws NamingException, JMSException {
		InitialContext ctx = new InitialContext();
		TopicConnectionFactory factory = (TopicConnectionFactory) ctx.lookup(CONNECTION_FACTORY);
		Topic topic = (Topic) ctx.lookup(TOPIC);
		TopicConnection connection = factory.createTopicConnection();
		try {
			TopicSession session = connection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
			session.createPublisher(topic).publish(session.createObjectMessage(event));
		} finally {
			connection.close();
		}
	}
}
