package de.valtatix.wb.javagis.model.na;

import java.io.File;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

/**
 * Boots the embedded container with this module, imports an XML file into a new version, prints
 * the version's number of objects and exports the version to a second file.
 */
public class ImportExport {

	public static void main(String[] args) throws Exception {
		Properties props = new Properties();
		props.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.core.LocalInitialContextFactory");
		props.put("openejb.embedded.initialcontext.close", "destroy");
		Context ctx = new InitialContext(props);
		try {
			VersionSessionBean versions = (VersionSessionBean) ctx.lookup("VersionSessionBeanLocalBean");
			Object vId = versions.createVersion("import", args[0], "", "", "");
			versions.importFromXml(vId, new File(args[0]));
			System.out.println(versions.getNumberOfObjects(vId));
			versions.exportToXml(vId, new File(args[1]));
		} finally {
			ctx.close();
		}
	}
}
