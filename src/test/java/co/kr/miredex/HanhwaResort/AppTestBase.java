package co.kr.miredex.HanhwaResort;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** Every test runs the program as it starts: the stand-in server up, then App from the manifest. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    /** App starts Koin anew for each test's application. */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }
}
