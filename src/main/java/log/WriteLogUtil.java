/*
 * Holds one shared SLF4J logger, named BUSINESS_LOG, for business records.
 */
package log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 写日志工具
 */
public class WriteLogUtil
{

    public final static Logger BUSINESS_LOG = LoggerFactory.getLogger("BUSINESS_LOG");

}
